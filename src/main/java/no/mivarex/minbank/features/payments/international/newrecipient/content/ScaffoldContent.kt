/*
 * Builds the scrollable body of the international new-recipient edit screen from a single
 * RecipientEditUiState. ScaffoldContent picks the list content from recipientModeState: the name
 * field and recipient cells when saved or updating, an error poster on failure, and a shimmer when
 * idle. It then draws a progress dialog over the list when the save or delete status calls for it.
 * recipientCells reveals the country, currency, bank account and address cells as a chain, where
 * each cell appears only once the step before it holds a value. Two previews render a bare state
 * and a filled-in state.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.common.countryflags.CountryFlagLookup
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.components.CurrencyCell
import no.mivarex.minbank.features.payments.components.listShimmer
import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import no.mivarex.tetris.library.components.card.CardFrame
import payments.international.state.AddressSelectionState
import payments.international.state.BankAccountState
import recipientstate.CountryState
import recipientstate.CurrencyState
import payments.international.state.RecipientEditUiState
import payments.international.state.ResultStatus
import payments.international.state.UpdateState
import payments.international.state.ValidationStatus
import texts.Tx

/**
 * Stateless: every user action goes out through the lambdas. onNameChange goes to addNameField,
 * and the four navigation lambdas pass unchanged to recipientCells.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongParameterList")
@Composable
internal fun ScaffoldContent(
    modifier: Modifier = Modifier,
    uiState: RecipientEditUiState,
    onNameChange: (String) -> Unit,
    navigateToCountry: () -> Unit,
    navigateToCurrency: () -> Unit,
    navigateToBankAccount: () -> Unit,
    navigateToRecipientAddress: () -> Unit,
) {
    LazyColumn(
        modifier = modifier.background(EufemiaTheme.colors.listBackground).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Binding the state to a val lets the UpdateFailure branch read its error through a smart
        // cast. Saved and Updating share one branch, so the form stays on screen while an update
        // runs.
        when (val recipientModeState = uiState.recipientModeState) {
            is UpdateState.Saved,
            is UpdateState.Updating,
            -> {
                // Items are emitted in call order, so the placeholder items come before the name
                // field and the cells.
                addPlaceholder()

                addNameField(
                    uiState = uiState,
                    onNameChange = onNameChange,
                )

                recipientCells(
                    uiState = uiState,
                    navigateToCountry = navigateToCountry,
                    navigateToCurrency = navigateToCurrency,
                    navigateToBankAccount = navigateToBankAccount,
                    navigateToRecipientAddress = navigateToRecipientAddress,
                )
            }
            is UpdateState.UpdateFailure -> {
                // orEmpty turns a null error into an empty string, so the poster always receives a
                // String code.
                recipientErrorPoster(
                    title = Tx.recipientErrorTitle,
                    message = Tx.recipientErrorDescription,
                    errorCode = recipientModeState.error.orEmpty(),
                )
            }
            is UpdateState.Idle -> listShimmer(Modifier.testTag("new_recipient_list_shimmer"))
        }
    }

    when {
        // This check sits outside the LazyColumn, so the dialog draws on top of whichever branch
        // the list shows. Either condition on its own is enough to show it.
        uiState.recipientSaveState == ValidationStatus.Accepted ||
            uiState.recipientDeleteState == ResultStatus.Dismissed
        -> {
            DialogProgressIndicator(
                testTag = "new_recipient_loading_indicator",
                color = EufemiaTheme.colors.loadingIndicator,
            )
        }
    }
}

@Preview
@Composable
private fun ScaffoldContentEmptyPreview() {
    // Only the three required arguments are given. Every other field keeps its constructor
    // default, so the mode state and cell states come from those defaults.
    val uiState = RecipientEditUiState(
        topBarTitle = "",
        recipientName = "",
        bottomBarActionName = "",
    )
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        ScaffoldContent(
            uiState = uiState,
            onNameChange = {},
            navigateToCountry = {},
            navigateToCurrency = {},
            navigateToBankAccount = {},
            navigateToRecipientAddress = {},
        )
    }
}

@Preview
@Composable
private fun ScaffoldContentSelectedPreview() {
    // A single IBAN pair is enough for bankAccountState to differ from NoAccounts.INSTANCE, which
    // is the gate for the address cell.
    val bankAccountState = BankAccountState.SelectedAccounts(
        listOf(
            AccountInfoPair(
                "IBAN",
                "DE1234566899233",
            ),
        ),
    )

    val countryState = CountryState.Selected(CountryItem("DE", "Germany"))

    val recipientAddressState = AddressSelectionState.SelectedAddress(
        RecipientAddress("Strasse 10", "123456", "Berlin"),
        null,
    )

    // currencyState is not passed and keeps its default. If that default is NoCurrency, the bank
    // account and address cells stay hidden even though their states are filled.
    val uiState = RecipientEditUiState(
        topBarTitle = "",
        recipientName = "Jonas Beispiel",
        bottomBarActionName = "",
        countryState = countryState,
        bankAccountState = bankAccountState,
        recipientAddressState = recipientAddressState,
    )

    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        ScaffoldContent(
            uiState = uiState,
            onNameChange = {},
            navigateToCountry = {},
            navigateToCurrency = {},
            navigateToBankAccount = {},
            navigateToRecipientAddress = {},
        )
    }
}

/**
 * All cells live in one item inside one CardFrame, so they scroll and recompose as a single list
 * entry.
 */
@Suppress("LongParameterList")
fun LazyListScope.recipientCells(
    uiState: RecipientEditUiState,
    navigateToCountry: () -> Unit,
    navigateToCurrency: () -> Unit,
    navigateToBankAccount: () -> Unit,
    navigateToRecipientAddress: () -> Unit,
) {
    item {
        CardFrame(modifier = Modifier.padding(Dimens.INSTANCE.small.dp)) {
            CountryCell(
                state = uiState.countryState,
                navigateToCountry = navigateToCountry,
            )

            // The currency cell appears as soon as a country is set, even before a currency is
            // chosen. It then shows an empty label.
            if (uiState.countryState != CountryState.NoCountry) {
                // The safe cast gives null for any state other than Selected. In that case
                // currencyLabel is "" and findFlagId receives a null country code.
                val currencyCode = (uiState.currencyState as? CurrencyState.Selected)?.currencyItem
                val currencyLabel = currencyCode?.currencyLabel ?: ""

                CurrencyCell(
                    modifier = Modifier.testTag(tag = "new_recipient_currency_cell"),
                    iconRes = CountryFlagLookup.instance.findFlagId(currencyCode?.countryCode),
                    currency = currencyLabel,
                    navigateToCurrency = navigateToCurrency,
                )

                // This check excludes only NoCurrency, so any other non-Selected currency state
                // still shows the bank account cell. For example, with a country selected and
                // NoCurrency, only the country and currency cells render.
                if (uiState.currencyState != CurrencyState.NoCurrency) {
                    BankAccountCell(
                        bankAccountState = uiState.bankAccountState,
                        navigateToBankAccount = navigateToBankAccount,
                    )

                    // The comparison is against the NoAccounts singleton, so any other account
                    // state, including SelectedAccounts, unlocks the address cell.
                    if (uiState.bankAccountState != BankAccountState.NoAccounts.INSTANCE) {
                        RecipientAddressCell(
                            state = uiState.recipientAddressState,
                            navigateToRecipientAddress = navigateToRecipientAddress,
                        )
                    }
                }
            }
        }
    }
}
