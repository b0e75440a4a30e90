/*
 * Builds the body of the new domestic payment screen from a NewDomesticPaymentUiState plus a set
 * of callbacks, and holds no state of its own. A lazy column is filled by two LazyListScope
 * helpers, amount entry first and payment details second, and each callback is handed straight to
 * the helper or dialog that uses it. After the list, the current paymentState picks what appears
 * alongside it: a progress indicator, an error dialog, or nothing. A theme preview renders the
 * same content with no-op callbacks.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.payments.state.RequestResult
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.components.DialogProgressIndicator
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DialogActionType
import no.mivarex.minbank.features.payments.domestic.newpayment.state.NewDomesticPaymentUiState
import no.mivarex.minbank.features.payments.domestic.newpayment.state.PaymentState

/**
 * Every user action is passed up through a callback, so the caller owns all state changes and
 * navigation.
 */
@Composable
fun PaymentScaffoldContent(
    modifier: Modifier = Modifier,
    state: NewDomesticPaymentUiState,
    onDialogActionClick: (RequestResult?, DialogActionType) -> Unit,
    onAmountChange: (String) -> Unit,
    navigateToChangeFromAccount: () -> Unit,
    onRecipientCellClick: () -> Unit,
    navigateToMessage: () -> Unit,
    navigateToDate: () -> Unit,
    dismissError: () -> Unit,
) {
    // Fills the available height with the theme's surface colour, with items stacked from the top.
    LazyColumn(
        modifier
            .background(EufemiaTheme.colors.surface)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Items are added in call order, so the amount field always sits above the details cells.
        paymentAmountContent(
            lazyListScope = this,
            amount = state.amount,
            onAmountChange = onAmountChange,
        )
        paymentDetailsContent(
            lazyListScope = this,
            uiState = state,
            navigateToChangeFromAccount = navigateToChangeFromAccount,
            onRecipientCellClick = onRecipientCellClick,
            navigateToMessage = navigateToMessage,
            navigateToDate = navigateToDate,
        )
    }

    // Only two paymentState cases add anything here, and they exclude each other; every other
    // state shows the list alone.
    if (state.paymentState is PaymentState.Completed) {
        DialogProgressIndicator(
            color = EufemiaTheme.colors.accessory,
            modifier = Modifier
                .testTag("new_payment_loading_indicator")
                .size(40.dp),
        )
    } else if (state.paymentState is PaymentState.DialogErrorWithAction) {
        // Takes the error state itself along with the action and dismiss callbacks.
        PaymentErrorAlertDialog(
            state.paymentState,
            onDialogActionClick,
            dismissError,
        )
    }
}

@Composable
@Preview
private fun RecipientCellPreview(state: NewDomesticPaymentUiState) {
    // The theme wrapper is needed because the content reads EufemiaTheme.colors for its background
    // and indicator colour.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        PaymentScaffoldContent(
            state = state,
            onDialogActionClick = { _, _ -> },
            onAmountChange = {},
            navigateToChangeFromAccount = {},
            onRecipientCellClick = {},
            navigateToMessage = {},
            navigateToDate = {},
            dismissError = {},
        )
    }
}
