/*
 * Describes the international recipient edit form: top and bottom bar texts, the recipient's name,
 * country, currency, bank account and address selections, and save, delete and mode statuses.
 */
package payments.international.state

import recipientstate.CountryState
import recipientstate.CurrencyState

/**
 * Only the two bar texts lack defaults, so a new form needs just those; the rest start cleared,
 * with save Checking, delete Pending and mode Saved.
 */
data class RecipientEditUiState(
    // Recipient's info
    val topBarTitle: String,
    val bottomBarActionName: String,
    val recipientName: String = "",
    val countryState: CountryState = CountryState.Cleared,
    val currencyState: CurrencyState = CurrencyState.Cleared,
    val bankAccountState: BankAccountState = BankAccountState.NoAccounts.INSTANCE,
    val recipientAddressState: AddressSelectionState = AddressSelectionState.Cleared.INSTANCE,
    // Recipient's save states
    val recipientSaveState: ValidationStatus = ValidationStatus.Checking,
    val recipientDeleteState: ResultStatus = ResultStatus.Pending,
    val recipientModeState: UpdateState = UpdateState.Saved
)
