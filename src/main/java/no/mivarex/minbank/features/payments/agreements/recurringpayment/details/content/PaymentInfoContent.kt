/*
 * Adds the payment info rows of the detail list in a fixed order: an optional KID cell, the
 * created date, a spacer, then the payable-from cell, each with a test tag.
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

fun LazyListScope.paymentInfoContent(
    paymentState: PaymentState.Loaded
) {
    // The KID row appears only when the state has a kid; its label is that object's own kid field.
    paymentState.kid?.let { kid ->
        item {
            TitleLabelCell(
                title = stringResource(SlotConstants.kidTitle),
                label = kid.kid,
                modifier = Modifier.testTag("details_kid")
            )
        }
    }
    item {
        TitleLabelCell(
            stringResource(SlotConstants.createdTitle),
            paymentState.createdDate,
            modifier = Modifier.testTag("details_created")
        )
    }

    // This 8 dp spacer sits between the created and payable rows, so moving it changes how the
    // rows are grouped.
    item {
        Spacer(Modifier.height(8.dp))
    }

    item {
        TitleLabelCell(
            stringResource(SlotConstants.payableTitle),
            paymentState.payableFrom,
            modifier = Modifier.testTag("details_payable_cell")
        )
    }
}
