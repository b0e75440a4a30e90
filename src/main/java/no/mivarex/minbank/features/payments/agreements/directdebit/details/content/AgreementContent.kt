package no.mivarex.minbank.features.payments.agreements.directdebit.details.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import no.mivarex.minbank.common.compose.topheader.TopHeader
import no.mivarex.minbank.features.payments.agreements.directdebit.details.AgreementItem
import no.mivarex.minbank.features.payments.agreements.directdebit.details.components.AgreementNote
import no.mivarex.minbank.features.payments.components.TitleLabelCell

/**
 * Adds the agreement section for [item]: the top header, the agreement note and the KID cell.
 * @param [item] The agreement shown in the section.
 */
fun LazyListScope.addAgreementContent(item: AgreementItem) {
    // Items appear in call order: top header, note, then KID cell. Moving a call moves that row in
    // the list.
    item {
        TopHeader(
            toolbar = item.topHeader,
            modifier = Modifier.testTag("debit_details_header_toolbar")
        )
    }

    item {
        AgreementNote(item)
    }

    // The KID row shows item.cid.
    item {
        TitleLabelCell(
            title = stringResource(SlotConstants.KID_LABEL),
            label = item.cid,
            modifier = Modifier.testTag("debit_details_kid_cell")
        )
    }
}
