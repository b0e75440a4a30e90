/*
 * Renders the body of the direct debit swap screen from a SwapAgreementUiState: a full-size lazy
 * column whose rows depend on whether an agreement is present, plus a progress dialog while a move
 * is loading. With an agreement, the column shows bank info, the account selection row and the
 * agreement details, and the navigation and notification callbacks are passed down so user actions
 * go back to the caller. Without one, it shows only a placeholder item. Two previews build fixed
 * states, one for each branch, inside the theme.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.Account
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.AgreementEvent
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SimpleAction
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SwapAgreementEffect
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SwapAgreementUiState
import no.mivarex.minbank.features.payments.components.DialogProgressIndicator
import no.mivarex.minbank.models.aws.DirectDebitStatus
import no.mivarex.minbank.models.dto.BankNumberDto
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto

/**
 * Holds no state of its own: it reads the given state and forwards the three callbacks, so every
 * change has to come back as a new state from the caller.
 */
@Composable
internal fun ScaffoldContent(
    modifier: Modifier = Modifier,
    state: SwapAgreementUiState,
    navigateToAmountEditor: (MoneyDto) -> Unit,
    navigateToChangeFromAccount: () -> Unit,
    onNotificationChange: (Boolean) -> Unit,
) {
    LazyColumn(
        modifier = modifier
            .background(EufemiaTheme.colors.backgroundColor())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Binding the property to a local val lets Kotlin smart-cast it, so the Agreement branch
        // can read agreementState.agreement.
        when (val agreementState = state.agreementState) {
            is AgreementEvent.Agreement -> {
                // These calls add rows in order, so their order sets the top-to-bottom order on
                // screen.
                bankInfo(agreement = agreementState.agreement)
                accountSelectionInfo(
                    account = state.account,
                    navigateToChangeFromAccount = navigateToChangeFromAccount,
                )
                // Receives the whole Agreement event rather than only the DTO, together with the
                // separate amountState.
                addAgreementDetails(
                    amountState = state.amountState,
                    agreementState = agreementState,
                    isNotificationEnabled = state.isNotificationEnabled,
                    navigateToAmountEditor = navigateToAmountEditor,
                    onNotificationChange = onNotificationChange,
                )
            }
            is AgreementEvent.None -> {
                // In this branch no account row is added, so none of the callbacks can be
                // triggered from the list.
                addPlaceholderItem()
            }
        }
    }
    // Emitted after the LazyColumn rather than as a list item. It shows only while moveState is
    // Loading and disappears on the next recomposition once moveState holds anything else.
    if (state.moveState is SwapAgreementEffect.Loading) {
        // The test tag lets UI tests find the indicator.
        DialogProgressIndicator(
            color = EufemiaTheme.colors.indicatorColor(),
            modifier = Modifier
                .testTag("swap_loading_indicator")
                .size(40.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SwapAgreementAgreementPreview() {
    // The preview amount is 12 NOK, and the same money object is reused in the Agreement event
    // below.
    val amount = 12.toBigDecimal()
    val money = MoneyDto("NOK", amount)
    val account = Account("Test", "1234.13.13456")

    val agreement = DirectDebitOtherBanksAgreementDto(
        money,
        "Example Payee",
        "NO10",
        BankNumberDto("empty", "", "title"),
        "Martin Scorsese",
        "24483494945922",
        "1234.13.13456",
        "1234.13.13456",
        "Test note",
        DirectDebitStatus.NONE,
    )

    // Because moveState is Idle, this preview never shows the loading dialog.
    val state = SwapAgreementUiState(
        account = account,
        agreementState = AgreementEvent.Agreement(agreement, money),
        moveState = SwapAgreementEffect.Idle,
        amountState = SimpleAction.Cancel.INSTANCE,
        isNotificationEnabled = false,
    )

    // The theme wrapper is needed because ScaffoldContent reads EufemiaTheme.colors.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(EufemiaTheme.colors.backgroundColor()),
            contentAlignment = Alignment.TopStart,
        ) {
            // Empty lambdas stand in for the callbacks, since a preview has nowhere to navigate.
            ScaffoldContent(
                modifier = Modifier,
                state = state,
                navigateToAmountEditor = {},
                navigateToChangeFromAccount = {},
                onNotificationChange = {},
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SwapAgreementNoAgreementPreview() {
    val account = Account("Test", "1234.13.13456")

    // AgreementEvent.None takes the placeholder branch, so the account set here is not shown.
    val state = SwapAgreementUiState(
        account = account,
        agreementState = AgreementEvent.None.INSTANCE,
        moveState = SwapAgreementEffect.Idle,
        amountState = SimpleAction.Cancel.INSTANCE,
        isNotificationEnabled = false,
    )

    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(EufemiaTheme.colors.backgroundColor()),
            contentAlignment = Alignment.TopStart,
        ) {
            // Leaves modifier at its default, which gives the same result as the explicit Modifier
            // in the other preview.
            ScaffoldContent(
                state = state,
                navigateToAmountEditor = {},
                navigateToChangeFromAccount = {},
                onNotificationChange = {},
            )
        }
    }
}
