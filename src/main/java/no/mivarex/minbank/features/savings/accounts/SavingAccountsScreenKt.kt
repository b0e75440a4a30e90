/*
 * Draws the saving accounts overview in Compose. SavingAccountsScreen lays out a scaffold whose
 * top bar has back and help actions, plus a lazy list. The list's content depends on the UI state:
 * error, loading or loaded content, each added through extension builders. When the SSO state is
 * SsoStateDefault, it shows a one-time snackbar and reports when that snackbar closes. Header and
 * TitleSection are small themed text blocks. The private previews feed fixed error, loading and
 * loaded states into the screen inside EufemiaTheme.
 */
package no.mivarex.minbank.features.savings.accounts

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.snackbar.SnackBarHost
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.savings.accounts.components.addErrorScreen
import no.mivarex.minbank.features.savings.accounts.components.addLoadingScreen
import no.mivarex.minbank.features.savings.accounts.components.savingAccountScreen
import no.mivarex.minbank.models.dto.SavingAccounts
import no.mivarex.minbank.models.dto.SavingAccountsDto
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import view.styles.ViewStyles

internal object SavingAccountsScreenKt {

    @JvmField
    val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { host ->
        SnackBarHost(host)
    }
}

/**
 * The modifier is applied only to the Text. Colour and style always come from the current
 * EufemiaTheme, so the result changes with the theme that surrounds it.
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    text: String
){
    Text(
        text = text,
        modifier = modifier,
        color = EufemiaTheme.colors.primary,
        style = EufemiaTheme.typography.heading,
    )
}

/**
 * The screen holds no data of its own and sends every event out through callbacks. The secondary
 * top bar action, which uses the help icon, is wired to onSettingsClicked.
 */
@Composable
fun SavingAccountsScreen(
    uiState: SavingAccountsOverviewState,
    onSettingsClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onAccountClicked: (String) -> Unit,
    onSubAccountClicked: (String, String) -> Unit,
    onSnackBarDismissed: () -> Unit,
    modifier: Modifier = Modifier
) {

    // This is remembered across recompositions. Its snackbarHostState is the one the
    // LaunchedEffect below uses, so the SSO message appears in this scaffold's host.
    val scaffoldState = rememberScaffoldState()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        state = scaffoldState,
        topBar = {
            TopAppBar(
                primaryNavIcon = painterResource(AttributeIdsF.ic_arrow_back),
                primaryNavContentDescription = stringResource(ViewStyles.primaryTint),
                title = stringResource(SlotConstants.saving_accounts_title),
                secondaryNavIcon = painterResource(AttributeIdsF.tetris_ic_help),
                secondaryNavContentDescription = stringResource(SlotConstants.help_button_label),
                onPrimaryNavClick = onBackClicked,
                onSecondaryNavClick = onSettingsClicked
            )
        },
        snackbarHost = { SnackbarHost(it) }
    ) { paddingValues ->

        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // LoadingState is matched by equality with its singleton INSTANCE, and the other two
            // cases by type. Each branch adds items to this LazyColumn's scope.
            when (val state = uiState.uiState) {
                is SavingAccountsUIState.ErrorState -> addErrorScreen(state)
                SavingAccountsUIState.LoadingState.INSTANCE -> addLoadingScreen()
                is SavingAccountsUIState.LoadedState -> savingAccountScreen(
                    uiState = state,
                    onAccountClicked = onAccountClicked,
                    onSubAccountClicked = onSubAccountClicked
                )
            }
        }

        // The effect lives only while ssoState is SsoStateDefault. If the state changes, the
        // effect leaves composition and its pending showSnackbar coroutine is cancelled.
        if (uiState.ssoState is SavingAccountsSsoState.SsoStateDefault) {
            // stringResource is composable, so the text is read here, outside the coroutine, and
            // captured by the effect.
            val message = stringResource(SlotConstants.sso_snackbar_message)

            // Shows the message once and reports back when the snackbar goes away.
            LaunchedEffect("init") {
                val result = scaffoldState.snackbarHostState.showSnackbar(
                    message = message
                )

                // showSnackbar suspends until the snackbar closes. Both outcomes call
                // onSnackBarDismissed, so the caller is told however the snackbar ended.
                when (result) {
                    SnackbarResult.ActionPerformed,
                    SnackbarResult.Dismissed -> {
                        onSnackBarDismissed()
                    }
                }
            }
        }



    }
}

/**
 * Passes null as the first state argument, so no SSO snackbar appears, and renders the error
 * branch with a fixed code string.
 */
@Composable
private fun SavingsAccountScreenErrorPreview() {
    val overview = SavingAccountsOverviewState(
        null,
        SavingAccountsUIState.ErrorState(
            "(code SAO_AC2002)"
        )
    )

    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        SavingAccountsScreen(
            uiState = overview,
            onBackClicked = { },
            onSettingsClicked = { },
            onAccountClicked = { },
            onSubAccountClicked = { accountId, _ ->  },
            onSnackBarDismissed = {}
        )
    }
}

/**
 * Uses the same null first argument with the LoadingState singleton, so only addLoadingScreen
 * content is drawn.
 */
@Composable
private fun SavingsAccountScreenLoadingPreview() {
    val overview = SavingAccountsOverviewState(
        null,
        SavingAccountsUIState.LoadingState.INSTANCE
    )

    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        SavingAccountsScreen(
            uiState = overview,
            onBackClicked = { },
            onSettingsClicked = { },
            onAccountClicked = { },
            onSubAccountClicked = { accountId, _ ->  },
            onSnackBarDismissed = {}
        )
    }
}

/**
 * Uses three visible deposit accounts. totalAmount is set directly and is not the sum of the three
 * balances.
 */
@Composable
private fun SavingsAccountScreenPreview() {
    val accountOne = SavingAccounts.SavingAccountDto(
        accountIdentifier = "identifier",
        accountNumber = "1234 1234 123",
        displayName = "Brukskonto 1",
        displayBalance = MoneyDto("NOK", BigDecimal.valueOf(12000.11)),
        productType = "Savings Account",
        category = AccountCategory.DEPOSIT,
        providerId = "provider-id",
        providerType = "provider-type",
        visible = true
    )

    val accountTwo = SavingAccounts.SavingAccountDto(
        accountIdentifier = "identifier 2",
        accountNumber = "1234 1234 123",
        displayName = "Brukskonto 2",
        displayBalance = MoneyDto("NOK", BigDecimal.valueOf(120123100.11)),
        productType = "Savings Account",
        category = AccountCategory.DEPOSIT,
        providerId = "provider-id",
        providerType = "provider-type",
        visible = true
    )

    val accountThree = SavingAccounts.SavingAccountDto(
        accountIdentifier = "identifier 2",
        accountNumber = "1234 1234 123",
        displayName = "SpareKonto 1",
        displayBalance = MoneyDto("NOK", BigDecimal.valueOf(120231200.11)),
        productType = "Savings Account",
        category = AccountCategory.DEPOSIT,
        providerId = "provider-id",
        providerType = "provider-type",
        visible = true
    )


    // The accounts appear in this list order, and the total is given separately as 123023421.01.
    val savingAccountsDto = SavingAccountsDto(
        totalAmount = MoneyDto("NOK", BigDecimal.valueOf(123023421.01)),
        accounts = listOf(accountOne, accountTwo, accountThree)
    )

    val overview = SavingAccountsOverviewState(
        null,
        SavingAccountsUIState.LoadedState(savingAccountsDto)
    )

    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        SavingAccountsScreen(
            uiState = overview,
            onBackClicked = { },
            onSettingsClicked = { },
            onAccountClicked = { },
            onSubAccountClicked = { accountId, _ ->  },
            onSnackBarDismissed = {}
        )
    }
}

/**
 * The caption label is always drawn normally. isLoading reaches only the balance Text, through the
 * eufemiaPlaceholder modifier.
 */
@Composable
fun TitleSection(
    modifier: Modifier = Modifier,
    balance: String,
    isLoading: Boolean = false
) {
    // The caller's modifier comes first, then the surface background, then vertical padding from
    // Dimens.INSTANCE.small, converted with .dp.
    Column(
        modifier = modifier
            .background(EufemiaTheme.colors.surface)
            .padding(vertical = Dimens.INSTANCE.small.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(SlotConstants.balance_label),
            color = EufemiaTheme.colors.primary,
            style = EufemiaTheme.typography.caption,
        )

        Text(
            text = balance,
            modifier = Modifier.eufemiaPlaceholder(isLoading),
            color = EufemiaTheme.colors.text,
            style = EufemiaTheme.typography.display,
        )
    }
}
