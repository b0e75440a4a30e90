/*
 * Adds the frequency section of the loaded recurring payment's detail list: a spacer, then cells
 * for repeat, next payment and end date, each with a test tag.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.features.payments.components.TitleLabelCell
import app.constants2.SlotConstants
import app.standingorder.model.PaymentState

fun LazyListScope.frequencyContent(
    paymentState: PaymentState.Loaded
) {
    // With no frequency, the function returns before adding any item, so the leading spacer is
    // skipped too and no frequency section appears.
    val frequency = paymentState.frequency ?: return
    item {
        Spacer(Modifier.height(8.dp))
    }
    item {
        TitleLabelCell(
            stringResource(SlotConstants.frequencyRepeatTitle),
            frequency.repeat,
            modifier = Modifier.testTag("details_frequency_repeat")
        )
    }
    item {
        // Unlike the other two rows, this title's string resource comes from the frequency object
        // itself, so the heading can differ between payments.
        TitleLabelCell(
            stringResource(frequency.nextPaymentTitleRes),
            frequency.nextPaymentDate,
            modifier = Modifier.testTag("details_frequency_next")
        )
    }
    item {
        TitleLabelCell(
            stringResource(SlotConstants.frequencyEndDateTitle),
            frequency.endDate,
            modifier = Modifier.testTag("details_frequency_end_date")
        )
    }
}
