/*
 * Shows a payment's message as bordered text on the theme background colour.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.standingorder.model.PaymentMessage
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.payments.components.TextWithBorder

@Composable
fun PaymentNote(paymentMessage: PaymentMessage) {
    Box(
        modifier = Modifier
            .background(
                color = EufemiaTheme.colors.background
            )
    ) {
        // Padding is uneven: small at the sides, xsmall above and medium below. The message's
        // contentDescription is passed separately as the description, and the test tag lets UI
        // tests find the note.
        TextWithBorder(
            modifier = Modifier.padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.xsmall.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.medium.dp),
            text = paymentMessage.message,
            description = paymentMessage.contentDescription,
            testTag = "details_payment_note"
        )
    }
}
