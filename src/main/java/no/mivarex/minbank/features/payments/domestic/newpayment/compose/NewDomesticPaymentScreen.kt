/*
 * Renders the form for a new domestic payment from a single NewDomesticPaymentUiState and sends
 * every user event out through the callbacks it receives, so it holds no payment data itself. One
 * remembered ScaffoldState is shared by the snackbar logic and the Scaffold, so messages appear in
 * that scaffold's snackbar host. The paymentState value decides whether a snackbar is shown. The
 * Scaffold places a back-navigation top bar, a pay button bottom bar and PaymentScaffoldContent,
 * which receives the remaining callbacks. A preview renders the screen once for each state from
 * NewDomesticPaymentPreviewProvider.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.domestic.newpayment.state.DialogActionType
import no.mivarex.minbank.features.payments.domestic.newpayment.state.NewDomesticPaymentUiState
import no.mivarex.minbank.features.payments.domestic.newpayment.state.PaymentState
import no.mivarex.minbank.features.payments.domestic.newpayment.state.StringMessage
import no.mivarex.tetris.library.components.appbar.BottomAppBar
import no.mivarex.tetris.library.components.appbar.ButtonType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold

import app.constants2.AttributeIdsF
import app.constants2.SlotConstants

import app.payments.state.RequestResult

import view.styles.ViewStyles

@Composable
fun NewDomesticPaymentScreen(
    uiState: NewDomesticPaymentUiState,
    navigateBack: () -> Unit,
    onDialogActionClick: (RequestResult?, DialogActionType) -> Unit,
    onAmountChange: (String) -> Unit,
    navigateToChangeFromAccount: () -> Unit,
    navigateToShowRecipientDetails: () -> Unit,
    navigateToMessage: () -> Unit,
    navigateToDate: () -> Unit,
    onPayClick: () -> Unit,
    dismissError: () -> Unit,
) {
    // Remembered so the same snackbar host survives recomposition; a fresh state on each pass
    // would drop a snackbar that is already showing.
    val scaffoldState = rememberScaffoldState()

    // Only MessageState with isVisible set and Error produce a snackbar; every other state shows
    // none.
    when (uiState.paymentState) {
        is PaymentState.MessageState -> with(uiState.paymentState) {
            // When this snackbar closes, dismissError is called, which lets the caller clear or
            // hide the message.
            if (isVisible) SnackBar(message, scaffoldState, dismissError)
        }
        is PaymentState.Error -> {
            // For Error, closing the snackbar runs an empty action, so the error stays in uiState
            // until the caller replaces paymentState.
            SnackBar(uiState.paymentState.message, scaffoldState,  onAction = {})
        }
        else -> Unit
    }

    // The padding values from the Scaffold are applied to the content so it is not drawn under the
    // top or bottom bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        topBar = { TopBar(navigateBack) },
        bottomBar = { BottomBar(onPayClick) },
        content = { paddingValues ->
            PaymentScaffoldContent(
                modifier = Modifier.padding(paddingValues),
                state = uiState,
                onDialogActionClick = onDialogActionClick,
                onAmountChange = onAmountChange,
                navigateToChangeFromAccount = navigateToChangeFromAccount,
                onRecipientCellClick = navigateToShowRecipientDetails,
                navigateToMessage = navigateToMessage,
                navigateToDate = navigateToDate,
                dismissError = dismissError
            )
        }
    )
}

@Composable
private fun BottomBar(onClick: () -> Unit) {
    // The test tag lets UI tests find the bar; tapping the primary button calls onPayClick.
    BottomAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(tag = "new_payment_bottom_app_bar"),
        rightButton = ButtonType.ButtonPrimary(stringResource(id = SlotConstants.payButtonLabel), onClick = onClick),
        containerColor = EufemiaTheme.colors.background
    )
}

@Composable
private fun TopBar(navigateBack: () -> Unit) {
    // statusBarsPadding keeps the bar clear of the system status bar, and the zero elevation keeps
    // it flat against the background.
    TopAppBar(
        modifier = Modifier
            .statusBarsPadding()
            .testTag(tag = "new_payment_top_app_bar"),
        title = stringResource(id = SlotConstants.newPaymentTitle),
        primaryNavIcon = painterResource(id = AttributeIdsF.navigationIcon),
        primaryNavContentDescription = stringResource(id = ViewStyles.primaryTint),
        backgroundColor = EufemiaTheme.colors.background,
        elevation = 0.dp,
        onPrimaryNavClick = navigateBack
    )
}

// Shows the message once per message and calls onAction when the snackbar closes.
@Composable
private fun SnackBar(message: StringMessage?, scaffoldState: ScaffoldState, onAction: () -> Unit) {
    // A null message becomes an empty string, so the snackbar still shows, only without text.
    val snackBarMessage = message?.toMessageString() ?: ""
    val actionLabel = stringResource(SlotConstants.snackbarActionLabel)
    // Keyed on message, so recompositions with the same message do not show it again, while a new
    // message restarts the effect and cancels the pending showSnackbar call.
    LaunchedEffect(message) {
        // Suspends until the user taps the action or swipes the snackbar away, or until the long
        // duration runs out.
        val snackResult = scaffoldState.snackbarHostState.showSnackbar(
            message = snackBarMessage,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Long
        )
        // Both results lead to the same callback, so onAction runs however the snackbar closes.
        when (snackResult) {
            SnackbarResult.Dismissed,
            SnackbarResult.ActionPerformed -> {
                onAction()
            }
        }
    }
}

/**
 * Wrapped in the default theme so the preview shows colours without a running app.
 */
@Preview
@Composable
private fun RecipientCellPreview(
    @PreviewParameter(NewDomesticPaymentPreviewProvider::class) uiState: NewDomesticPaymentUiState
) = EufemiaTheme(loyaltyProgram = LoyaltyProgram.DEFAULT, overlayType = OverlayType.STANDARD) {
    NewDomesticPaymentScreen(
        uiState = uiState,
        navigateBack = {},
        onDialogActionClick = { _, _ -> },
        onAmountChange = {},
        navigateToChangeFromAccount = {},
        navigateToShowRecipientDetails = {},
        navigateToMessage = {},
        navigateToDate = {},
        onPayClick = {},
        dismissError = {}
    )
}
