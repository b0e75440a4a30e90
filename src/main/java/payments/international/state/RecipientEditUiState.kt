package payments.international.state

/**
 * Only the two bar labels are required; a new instance starts with cleared selections, no bank
 * accounts, and the record marked saved.
 */
data class UiState(
    // Recipient's info
    val topBarTitle: String,
    val bottomBarActionName: String,
    val recipientName: String = "",
    val countryState: CountryState = CountryState.Cleared,
    val currencyState: CurrencyState = CurrencyState.Cleared,
    val bankAccountState: BankAccountState = BankAccountState.NoAccounts,
    val recipientAddressState: AddressSelectionState = AddressSelectionState.Cleared,
    // Recipient's save states
    val recipientSaveState: ValidationStatus = ValidationStatus.Checking,
    val recipientDeleteState: ResultStatus = ResultStatus.Pending,
    val recipientModeState: UpdateState = UpdateState.Saved
)
