/*
 * Adds the header of the detail list: a toolbar header and a spacer always, then a payment note
 * when the loaded state carries a message.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.common.compose.topheader.TopHeader
import no.mivarex.minbank.features.payments.agreements.recurringpayment.details.components.PaymentNote
import app.standingorder.model.PaymentState

fun LazyListScope.headerContent(
    paymentState: PaymentState.Loaded
) {
    item {
        TopHeader(
            toolbar = paymentState.topHeaderToolbar,
            modifier = Modifier.testTag("details_header_toolbar")
        )
    }
    item {
        Spacer(Modifier.height(8.dp))
    }

    // A null message adds no item, so the header then ends with the spacer.
    paymentState.paymentMessage?.let { message ->
        item {
            PaymentNote(paymentMessage = message)
        }
    }
}
