/*
 * Lays out a full-screen recipient bank-account form: a scaffold with a close-icon top bar, a
 * continue-button bottom bar and the shared account content in between. The screen keeps no state
 * of its own. It draws whatever BankAccountUiState and input list it is given and passes every
 * user action back through the supplied callbacks, so the caller owns all changes. The remaining
 * composables render this same screen with fixed states (empty, loading, address error, given
 * state) and callbacks that do nothing, so each case can be viewed on its own.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.state.AccountDisplayType
import app.account.state.AccountTypeItem
import app.account.state.AccountTypeState
import app.account.state.BankAccountUiState
import app.account.state.BankAddressState
import app.account.state.InputFieldValue
import no.mivarex.minbank.R as CommonR
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.BottomAppBar
import no.mivarex.tetris.library.components.appbar.ButtonType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.minbank.R

/**
 * The state, inputList and both change callbacks go unchanged to BankAccountScaffoldContent. Only
 * navigateBack and saveAccount are used here, by the top and bottom bars.
 */
@Composable
fun BankAccountValidationScreen(
    state: BankAccountUiState,
    inputList: List<InputFieldValue>,
    navigateBack: () -> Unit,
    saveAccount: () -> Unit,
    onAccountTypeItemChange: (AccountTypeItem?) -> Unit,
    onFieldValueChanged: (Int?, String, String) -> Unit,
) {
    // The paddingValues the Scaffold supplies are applied to the content, so the form is laid out
    // between the two bars rather than under them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopBar(navigateBack) },
        bottomBar = { BottomBar(saveAccount) },
    ) { paddingValues ->
        BankAccountScaffoldContent(
            modifier = Modifier.padding(paddingValues),
            state = state,
            inputList = inputList,
            onAccountTypeItemChange = onAccountTypeItemChange,
            onFieldValueChanged = onFieldValueChanged
        )
    }
}

@Composable
private fun TopBar(onNavigateBack: () -> Unit) {
    // statusBarsPadding pushes the bar below the system status bar. The test tag lets UI tests
    // find it. Tapping the close icon calls the caller's navigateBack directly, and elevation 0
    // leaves no shadow against the content.
    TopAppBar(
        title = stringResource(R.string.IP_AddRecipient),
        modifier = Modifier
            .statusBarsPadding()
            .testTag("account_validation_top_bar"),
        primaryNavIcon = painterResource(R.drawable.ic_close),
        primaryNavContentDescription = stringResource(CommonR.string.close),
        backgroundColor = EufemiaTheme.colors.barBackground,
        elevation = 0.dp,
        onPrimaryNavClick = onNavigateBack,
    )
}

@Composable
private fun BottomBar(onClick: () -> Unit) {
    // Only the right-hand slot is filled. Its primary button forwards taps to saveAccount with no
    // check of the form state here.
    BottomAppBar(
        rightButton = ButtonType.ButtonPrimary(
            title = stringResource(R.string.Continuemm),
            onClick = onClick,
        ),
        containerColor = EufemiaTheme.colors.barBackground,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("account_validation_bottom_bar"),
    )
}

/**
 * Builds a loaded account-field state whose item list is empty, with an Empty bank address. The
 * input list is also empty, so no form fields are supplied.
 */
@Composable
fun ScreenEmptyPreview() {
    val uiState = BankAccountUiState(
        accountFieldState = AccountTypeState.LoadedState(
            AccountDisplayType.SingleAccountType.INSTANCE,
            null,
            listOf<AccountTypeItem>()
        ),
        bankAddressState = BankAddressState.Empty
    )
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BankAccountValidationScreen(
            state = uiState,
            navigateBack = { },
            saveAccount = {},
            inputList = listOf(),
            onAccountTypeItemChange = {},
            onFieldValueChanged = { _, _, _ -> }
        )
    }
}

@Composable
fun ValidationEndpointErrorPreview(
    state: BankAccountUiState
) {
    // Keeps only accountFieldState from the given state and replaces the bank address state with
    // an Error carrying a fixed message. Nothing else from the incoming state is carried over.
    val uiState = BankAccountUiState(
        accountFieldState = state.accountFieldState,
        bankAddressState = BankAddressState.Error("Something went wrong")
    )
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BankAccountValidationScreen(
            state = uiState,
            inputList = listOf(),
            navigateBack = { },
            saveAccount = {},
            onAccountTypeItemChange = {},
            onFieldValueChanged = { _, _, _ -> }
        )
    }
}

@Composable
fun BankAddressLoadingPreview(
    state: BankAccountUiState
) {
    // Same as the error preview, but the bank address state is set to Loading.
    val uiState = BankAccountUiState(
        accountFieldState = state.accountFieldState,
        bankAddressState = BankAddressState.Loading
    )
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BankAccountValidationScreen(
            state = uiState,
            inputList = listOf(),
            navigateBack = { },
            saveAccount = {},
            onAccountTypeItemChange = {},
            onFieldValueChanged = { _, _, _ -> }
        )
    }
}

/**
 * Passes the given state through untouched. Only the input list is forced to empty and the
 * callbacks to no-ops.
 */
@Composable
fun ScreenValidatedPreview(
    state: BankAccountUiState
) {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BankAccountValidationScreen(
            state = state,
            inputList = listOf(),
            navigateBack = { },
            saveAccount = {},
            onAccountTypeItemChange = {},
            onFieldValueChanged = { _, _, _ -> }
        )
    }
}

/**
 * Builds the state inline with the same values as ScreenEmptyPreview: a loaded, empty item list
 * and an Empty bank address. The input list is empty as well.
 */
@Composable
fun ScreenFieldsErrorPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BankAccountValidationScreen(
            state = BankAccountUiState(
                accountFieldState = AccountTypeState.LoadedState(
                    AccountDisplayType.SingleAccountType.INSTANCE,
                    null,
                    listOf<AccountTypeItem>()
                ),
                bankAddressState = BankAddressState.Empty
            ),
            navigateBack = { },
            saveAccount = {},
            inputList = listOf(),
            onAccountTypeItemChange = {},
            onFieldValueChanged = { _, _, _ -> }
        )
    }
}
