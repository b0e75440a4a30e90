/*
 * Adds two items to the new-payment lazy list: a section header, then a card with the
 * from-account, recipient, message and payment-date cells in that order. Each cell reads its own
 * part of NewDomesticPaymentUiState and reports taps through the matching callback. The actual
 * navigation and state changes happen in the caller. Nothing is remembered here, so the items are
 * rebuilt from whatever uiState is passed on each recomposition.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.payments.components.FromAccountCell
import no.mivarex.minbank.features.payments.components.MessageCell
import no.mivarex.minbank.features.payments.components.PaymentDateCell
import no.mivarex.minbank.features.payments.components.RecipientCell
import no.mivarex.minbank.features.payments.domestic.newpayment.state.NewDomesticPaymentUiState
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.text.ListHeader

/**
 * Each callback is handed unchanged to exactly one cell, so this function decides layout and order
 * but not behaviour.
 */
fun paymentDetailsContent(
    lazyListScope: LazyListScope,
    uiState: NewDomesticPaymentUiState,
    navigateToChangeFromAccount: () -> Unit,
    onRecipientCellClick: () -> Unit,
    navigateToMessage: () -> Unit,
    navigateToDate: () -> Unit
) {
    with(lazyListScope) {
        item {
            // Modifier order matters here. The background comes before padding, so it also fills
            // the bottom xsmall padding, and the test tag's bounds include that padding.
            val modifier = Modifier
                .background(EufemiaTheme.colors.background)
                .testTag("new_payment_details_header")
                .padding(bottom = Dimens.INSTANCE.xsmall.dp)
            ListHeader(stringResource(id = SlotConstants.paymentDetailsTitle), modifier)
        }
        item {
            CardFrame(
                modifier = Modifier.padding(Dimens.INSTANCE.small.dp)
            ) {
                // Both the account data and its warning object come from accountUiState, so a
                // warning about the selected account is shown on the same cell as the account.
                FromAccountCell(
                    modifier = Modifier.testTag("new_payment_account_from_cell"),
                    accountData = uiState.accountUiState.accountData,
                    warningLink = uiState.accountUiState.accountWarningObject,
                    navigateToChangeFromAccount = navigateToChangeFromAccount
                )
                // The whole recipientState is passed, leaving the choice between an empty and a
                // filled recipient to RecipientCell.
                RecipientCell(
                    modifier = Modifier.testTag("new_payment_recipient_cell"),
                    recipientState = uiState.recipientState, onRecipientCellClick = onRecipientCellClick
                )
                // The link title resource is supplied here from SlotConstants instead of being
                // fixed inside MessageCell.
                MessageCell(
                    modifier = Modifier.testTag("new_payment_message_cell"),
                    messageData = uiState.messageData,
                    titleRes = SlotConstants.messageLinkText,
                    navigateToMessage = navigateToMessage
                )
                // This is the last cell in the card, so it appears at the bottom of the payment
                // details.
                PaymentDateCell(
                    modifier = Modifier.testTag("new_payment_payment_date_cell"),
                    paymentDate = uiState.paymentDate, navigateToDate = navigateToDate
                )
            }
        }
    }
}
