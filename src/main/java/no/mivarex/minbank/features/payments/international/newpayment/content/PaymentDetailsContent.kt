/*
 * Adds the payment details section of the new international payment screen to a lazy list. It only
 * reads NewInternationalPaymentUiState. Its card shows the from-account, recipient, message and
 * payment date cells in that order. Each cell has its own test tag and passes taps to its own
 * navigation callback, so the caller decides what each tap opens.
 */
package no.mivarex.minbank.features.payments.international.newpayment.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import app.payments.state2.NewInternationalPaymentUiState
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

import no.mivarex.minbank.features.payments.components.FromAccountCell
import no.mivarex.minbank.features.payments.components.MessageCell
import no.mivarex.minbank.features.payments.components.PaymentDateCell
import no.mivarex.minbank.features.payments.components.RecipientCell
import no.mivarex.tetris.library.components.card.CardFrame

fun LazyListScope.paymentDetailsContent(
    uiState: NewInternationalPaymentUiState,
    navigateToChangeFromAccount: () -> Unit,
    navigateToChangeToAccount: () -> Unit,
    navigateToMessage: () -> Unit,
    navigateToDate: () -> Unit
) {
    item {
    }

    item {
        CardFrame(modifier = Modifier.padding(Dimens.INSTANCE.small.dp)) {
            // The account warning object is handed to the cell next to the account data, so a
            // warning link can appear in this row.
            FromAccountCell(
                modifier = Modifier.testTag("new_payment_account_from_cell"),
                accountData = uiState.account.accountData,
                warningLink = uiState.account.accountWarningObject,
                navigateToChangeFromAccount = navigateToChangeFromAccount
            )

            // Tapping the recipient goes through navigateToChangeToAccount, which the caller must
            // connect to recipient selection.
            RecipientCell(
                modifier = Modifier.testTag("new_payment_recipient_cell"),
                recipientState = uiState.recipientData.recipientState,
                onRecipientCellClick = navigateToChangeToAccount
            )

            // The message cell takes its title from a resource given here rather than one it
            // chooses itself.
            MessageCell(
                modifier = Modifier.testTag("new_payment_message_cell"),
                messageData = uiState.messageState,
                titleRes = SlotConstants.messageLabel,
                navigateToMessage = navigateToMessage
            )

            PaymentDateCell(
                modifier = Modifier.testTag("new_payment_payment_date_cell"),
                paymentDate = uiState.paymentDate,
                navigateToDate = navigateToDate
            )
        }
    }
}
