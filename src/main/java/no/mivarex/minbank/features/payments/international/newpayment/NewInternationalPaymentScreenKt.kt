/*
 * Draws the screen for entering a new international payment from one UI state object, and passes
 * every user action back to the caller through lambdas. An error payment state is shown as a
 * snackbar. A scaffold holds a top bar with the back action, a bottom bar with the next action,
 * and a body drawn by ScaffoldContent. A progress spinner fades in on top while initial data is
 * loading. The caller decides when the snackbar shows: it appears only while the error state is
 * marked visible, and closing it is reported through dismissSnackBar so the caller can clear that
 * flag.
 */
package no.mivarex.minbank.features.payments.international.newpayment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import currency.CurrencyResources
import java.time.LocalDate
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.components.AccountData
import no.mivarex.minbank.features.payments.components.PaymentDate
import no.mivarex.minbank.features.payments.components.RecipientWarning
import no.mivarex.minbank.features.payments.domestic.newpayment.state.StringMessage
import no.mivarex.minbank.features.payments.international.newpayment.content.ScaffoldContent
import no.mivarex.tetris.library.components.appbar.BottomAppBar
import no.mivarex.tetris.library.components.appbar.ButtonType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import app.payments.state2.AccountUiState
import app.payments.state2.AmountUiState
import app.payments.state2.NewInternationalPaymentUiState
import app.payments.state2.PaymentState
import app.payments.state2.RateState
import view.styles.ViewStyles

/**
 * Holds no state of its own beyond the remembered scaffold state, so what it shows depends only on
 * uiState; the form fields and the navigation callbacks are passed straight into ScaffoldContent.
 */
@Composable
public fun NewInternationalPaymentScreen(
    uiState: NewInternationalPaymentUiState,
    navigateBack: () -> Unit,
    navigateToCurrency: () -> Unit,
    navigateToPaymentType: () -> Unit,
    navigateToChangeFromAccount: () -> Unit,
    navigateToChangeToAccount: () -> Unit,
    navigateToMessage: () -> Unit,
    navigateToDate: () -> Unit,
    onAmountChange: (String) -> Unit,
    onAmountCurrencySwitchClicked: () -> Unit,
    onAmountInitialFocusDone: () -> Unit,
    nextButtonClicked: () -> Unit,
    dismissSnackBar: () -> Unit
) {
    // Remembered across recompositions, so the LaunchedEffect below and the Scaffold share the
    // same snackbar host and see the same snackbar.
    val snackBarHostState: ScaffoldState = rememberScaffoldState()

    // Only the error state produces a snackbar; every other payment state shows none.
    if (uiState.paymentState is PaymentState.ErrorState) {
        // errorIdentifier fills the resource's format argument, and a null identifier is replaced
        // before formatting; with no resource id the message is blank.
        val errorMessage: String = uiState.paymentState.errorMessageRes
            ?.let { stringResource(id = it, uiState.paymentState.errorIdentifier ?: "") } ?: ""

        // Resolved here in composition, because stringResource is composable and cannot be called
        // inside the LaunchedEffect coroutine.
        val actionLabel: String = stringResource(id = SlotConstants.snackbarActionLabel)

        if (uiState.paymentState.isVisible) {
            // Keyed on the payment state, so the effect restarts and shows a new snackbar only
            // when that state changes, not on every recomposition. If isVisible turns false, the
            // effect leaves composition and its coroutine is cancelled, which takes down a
            // snackbar that is still showing.
            LaunchedEffect(uiState.paymentState) {
                // Suspends until the user taps the action or the long timeout ends.
                val snackBarResult: SnackbarResult = snackBarHostState.snackbarHostState.showSnackbar(
                    message = errorMessage,
                    actionLabel = actionLabel,
                    duration = SnackbarDuration.Long
                )

                when (snackBarResult) {
                    // Both outcomes report the dismissal, so the caller can mark the error as
                    // handled and stop a later recomposition from showing it again.
                    SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> dismissSnackBar()
                    else -> {}
                }
            }
        }
    }

    // Given the same state as the LaunchedEffect, so the host passed to snackbarHost as it is the
    // one showSnackbar writes to.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        state = snackBarHostState,
        topBar = { TopBar(navigateBack) },
        bottomBar = { BottomBar(nextButtonClicked) },
        snackbarHost = { SnackbarHost(hostState = it) },
        content = { innerPadding: PaddingValues ->
            ScaffoldContent(
                modifier = Modifier.padding(innerPadding),
                uiState = uiState,
                navigateToCurrency = navigateToCurrency,
                navigateToPaymentType = navigateToPaymentType,
                navigateToChangeFromAccount = navigateToChangeFromAccount,
                navigateToChangeToAccount = navigateToChangeToAccount,
                navigateToMessage = navigateToMessage,
                navigateToDate = navigateToDate,
                onAmountChange = onAmountChange,
                onAmountCurrencySwitchClicked = onAmountCurrencySwitchClicked,
                onAmountInitialFocusDone = onAmountInitialFocusDone
            )
        }
    )

    // Overlay for loading
    AnimatedVisibility(
        visible = uiState.isInitialDataLoading,
        enter = fadeIn(),
        exit = fadeOut(),
        content = {
            CircularProgressIndicator()
        }
    )
}

/**
 * Sample screen for the design-time preview, with loading turned off so the form is visible rather
 * than the spinner.
 */
@Composable
@Preview
private fun NewInternationalPaymentScreenPreview() {
    val accountData = AccountData("", "")
    val accountUiState: AccountUiState = AccountUiState(accountData, accountWarningObject = null)
    val rateState: RateState.RateStateSuccess = RateState.RateStateSuccess("EUR", null, flag = CurrencyResources.euro)
    // The footnote uses a message with two format arguments, filled here with a sample name and
    // the amount.
    val amountUiState = AmountUiState("1000", "NOK", footnoteMessage = StringMessage.ResourceWithDoubleArg(SlotConstants.amountMessage, "Mr Invisible", "1000"))
    val recipientWarning = RecipientWarning()
    val paymentDate = PaymentDate(LocalDate.now(), SlotConstants.paymentDateLabel)
    val uiState: NewInternationalPaymentUiState = NewInternationalPaymentUiState(
        isInitialDataLoading = false,
        account = accountUiState,
        currencyUiState = rateState,
        amount = amountUiState,
        paymentFee = "30.00",
        paymentDate = paymentDate,
        messageState = recipientWarning
    )

    // The theme wrapper is needed because both bars read EufemiaTheme.colors for their background.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
        content = {
            NewInternationalPaymentScreen(
                uiState = uiState,
                navigateBack = {},
                navigateToCurrency = {},
                navigateToPaymentType = {},
                navigateToChangeFromAccount = {},
                navigateToChangeToAccount = {},
                navigateToMessage = {},
                navigateToDate = {},
                onAmountChange = {},
                onAmountCurrencySwitchClicked = {},
                onAmountInitialFocusDone = {},
                nextButtonClicked = {},
                dismissSnackBar = {}
            )
        }
    )
}

/**
 * Top bar whose secondary navigation icon calls navigateBack; its elevation is zero so it sits
 * flat on the content.
 */
@Composable
private fun TopBar(
    navigateBack: () -> Unit
) {
    TopAppBar(
        title = stringResource(SlotConstants.topBarTitle),
        modifier = Modifier.fillMaxWidth().testTag("new_payment_top_app_bar"),
        secondaryNavIcon = painterResource(id = AttributeIdsF.backIcon),
        secondaryNavContentDescription = stringResource(id = ViewStyles.secondaryTint),
        onSecondaryNavClick = navigateBack,
        backgroundColor = EufemiaTheme.colors.appBarBackground,
        elevation = 0.dp
    )
}

/**
 * Bottom bar with a single primary button on the right. A tap goes straight to nextButtonClicked,
 * and no check is made here, so any validation must happen in the caller.
 */
@Composable
private fun BottomBar(
    nextButtonClicked: () -> Unit
) {
    BottomAppBar(
        modifier = Modifier.fillMaxWidth().testTag("new_payment_bottom_app_bar"),
        rightButton = ButtonType.ButtonPrimary(
            title = stringResource(id = SlotConstants.nextButtonLabel),
            onClick = nextButtonClicked
        ),
        containerColor = EufemiaTheme.colors.appBarBackground
    )
}
