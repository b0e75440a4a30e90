/*
 * Renders the form for a new international payment as one scrolling column, with the amount
 * section first and the details section below it. Both sections read the same ui state and pass
 * user actions back through the callbacks given by the caller. While the payment state is
 * Submitting, a progress dialog is drawn as well. The preview builds a filled-in state and shows
 * the screen inside the theme.
 */
package no.mivarex.minbank.features.payments.international.newpayment.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.constants2.SlotConstants
import app.payment.limits.WarningArg
import app.payments.state2.AccountUiState
import app.payments.state2.AmountUiState
import app.payments.state2.NewInternationalPaymentUiState
import app.payments.state2.PaymentState
import app.payments.state2.RateState

import flags.FlagResources

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.components.AccountData
import no.mivarex.minbank.features.payments.components.DialogProgressIndicator
import no.mivarex.minbank.features.payments.components.PaymentDate
import no.mivarex.minbank.features.payments.components.RecipientWarning
import no.mivarex.minbank.features.payments.domestic.newpayment.state.StringMessage

import java.time.LocalDate

/**
 * Holds no state of its own: every edit or navigation request leaves through a callback, and the
 * screen changes only when the caller passes in a new uiState.
 */
@Composable
fun ScaffoldContent(
    modifier: Modifier = Modifier,
    uiState: NewInternationalPaymentUiState,
    navigateToCurrency: () -> Unit,
    navigateToPaymentType: () -> Unit,
    navigateToChangeFromAccount: () -> Unit,
    navigateToChangeToAccount: () -> Unit,
    navigateToMessage: () -> Unit,
    navigateToDate: () -> Unit,
    onAmountChange: (String) -> Unit,
    onAmountCurrencySwitchClicked: () -> Unit,
    onAmountInitialFocusDone: () -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .background(EufemiaTheme.colors.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Called in the LazyColumn content scope, so these two functions add list items, and the
        // order of the calls is the order on screen.
        paymentAmountContent(
            uiState = uiState,
            navigateToCurrency = navigateToCurrency,
            navigateToPaymentType = navigateToPaymentType,
            onAmountChange = onAmountChange,
            onAmountCurrencySwitchClicked = onAmountCurrencySwitchClicked,
            onAmountInitialFocusDone = onAmountInitialFocusDone,
        )
        paymentDetailsContent(
            uiState = uiState,
            navigateToChangeFromAccount = navigateToChangeFromAccount,
            navigateToChangeToAccount = navigateToChangeToAccount,
            navigateToMessage = navigateToMessage,
            navigateToDate = navigateToDate,
        )
    }

    // Re-checked on each recomposition, so the indicator goes away as soon as paymentState is no
    // longer Submitting, while the list stays composed.
    val isSubmitting = uiState.paymentState is PaymentState.Submitting
    if (isSubmitting) {
        // The test tag lets UI tests find the indicator while a submission is in progress.
        DialogProgressIndicator(
            modifier = Modifier
                .testTag("new_payment_loading_indicator")
                .size(40.dp),
            color = EufemiaTheme.colors.primary
        )
    }
}

@Preview
@Composable
private fun ScaffoldContentPreview() {
    // Sample state with an amount warning, a fee footnote and a successful EUR rate, so the
    // preview draws most of the optional parts of the form.
    val uiState = NewInternationalPaymentUiState(
        isInitialDataLoading = false,
        account = AccountUiState(
            AccountData("Test", "12312212 (NOK 50 123,00)"), accountWarningObject = null
        ),
        amount = AmountUiState(
            value = "1000",
            currency = "NOK",
            warning = WarningArg(SlotConstants.limitExceededMessage),
            footnoteMessage = StringMessage.ResourceWithArg(
                SlotConstants.feeMessage,
                "100"
            )
        ),
        currencyUiState = RateState.RateStateSuccess(
            currencyCode = "EUR",
            rate = 11.44,
            flag = FlagResources.euroFlag
        ),
        paymentFee = "30.00",
        paymentDate = PaymentDate(
            LocalDate.now(),
            SlotConstants.dateDescription
        ),
        messageState = RecipientWarning()
    )
    // ScaffoldContent reads EufemiaTheme.colors, so the preview must wrap it in EufemiaTheme.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        // The callbacks are empty, so taps and typing in the preview change nothing.
        ScaffoldContent(
            uiState = uiState,
            navigateToCurrency = {},
            navigateToPaymentType = {},
            navigateToChangeFromAccount = {},
            navigateToChangeToAccount = {},
            navigateToMessage = {},
            navigateToDate = {},
            onAmountChange = {},
            onAmountCurrencySwitchClicked = {},
            onAmountInitialFocusDone = {},
        )
    }
}
