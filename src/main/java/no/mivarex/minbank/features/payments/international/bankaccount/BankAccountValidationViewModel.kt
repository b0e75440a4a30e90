/*
 * Drives the screen where account details are entered for an international payment to a given
 * country and currency. On creation it reads the navigation arguments and collects the
 * account-detail requirements from PaymentsFacadeApi, which fill uiState's account field state and
 * replace the Compose-observed input list. Each edit passes through updateInputField, which checks
 * the value against the field's regex and may start a bank-address lookup whose results update
 * bankAddressState and one input's error state. onFinish sends the selected account type's
 * key/value pairs over a buffered channel, but only after a bank address has loaded.
 */
package no.mivarex.minbank.features.payments.international.bankaccount

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.state.AccountDisplayType
import app.account.state.AccountTypeItem
import app.account.state.AccountTypeState
import app.account.state.BankAccountUiState
import app.account.state.BankAddressState
import app.account.state.ComposeModel
import app.account.state.FieldErrorState
import app.account.state.InputFieldValue
import app.account.state.findInputField
import app.account.state.toAccountTypeListState
import app.account.state.toAccountTypeState
import app.account.state.toInputState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import payments2.PaymentsFacadeApi
import strings.StringLookup

/**
 * dispatcherIo runs both repository flow collections. The handle must carry the arguments that
 * fromSavedStateHandle requires.
 */
class BankAccountValidationViewModel(
    private val internationalAccountsRepository: PaymentsFacadeApi,
    private val dispatcherIo: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        private const val IBAN_INPUT_FIELD_KEY = "IBAN"
    }

    /**
     * The buffered channel lets trySend queue events before a collector attaches. Because
     * receiveAsFlow is used, each event reaches only one collector.
     */
    private val _navigationEvents = Channel<ComposeModel>(Channel.BUFFERED)
    val navigationEvents get() = _navigationEvents.receiveAsFlow()

    private val _uiState = MutableStateFlow(BankAccountUiState())
    val uiState: StateFlow<BankAccountUiState> = _uiState

    /**
     * inputValues is this same list typed as read-only, so readers see every change live.
     */
    private val _inputValues: SnapshotStateList<InputFieldValue> =
        mutableStateListOf()
    val inputValues: List<InputFieldValue> = _inputValues


    init {
        // If country or currency is missing, this throws, and the view model is never constructed.
        val args = BankAccountValidationFragmentArgs.fromSavedStateHandle(savedStateHandle)
        loadAccounts(args.countryItem, args.currencyItem, args.accountInfoList)
    }

    /**
     * MutableStateFlow.update retries on concurrent changes, so a transform can run more than once
     * and must stay free of side effects.
     */
    private inline fun updateUiState(transform: BankAccountUiState.() -> BankAccountUiState) {
        _uiState.update(transform)
    }


    private fun loadAccounts(
        countryItem: CountryItem,
        currencyItem: CurrencyItem,
        accountInfoList: Array<AccountInfoPair>?,
    ) {
        viewModelScope.launch(dispatcherIo) {
            internationalAccountsRepository.accountDetailsFlow(countryItem.countryCode, currencyItem.currencyCode)
                .collect { resource ->
                    val accountWithInput = resource.toAccountTypeListState(accountInfoList)
                    updateUiState { copy(accountFieldState = accountWithInput.accountState) }
                    // A null input list leaves the current inputs in place. A non-null list
                    // replaces them completely.
                    accountWithInput.inputList?.let { newInputList ->
                        _inputValues.clear()
                        _inputValues.addAll(newInputList)
                    }
                }
        }
    }

    /**
     * Notifies the ViewModel when an account type is selected
     */
    fun onAccountTypeSelected(item: AccountTypeItem?) {
        // A null selection is ignored.
        item?.let {
            // If no loaded state exists yet, the code falls back to the single-type display and an
            // empty item list.
            val currentState = _uiState.value.accountFieldState as? AccountTypeState.LoadedState
            updateUiState { copy(accountFieldState = AccountTypeState.LoadedState(
                currentState?.accountDisplayType
                    ?: AccountDisplayType.SingleAccountType.INSTANCE,
                it,
                currentState?.accountTypeItems ?: emptyList()
            )) }

            // The first stored input for this type is revalidated with its own key and value. If
            // there is none, a blank key and value are validated and stored.
            val existingItem = _inputValues.toList().firstOrNull { input -> input.accountTypeId == item.uniqueIdentifier }

            updateInputField(
                accountTypeId = item.uniqueIdentifier,
                key = existingItem?.fieldKey ?: "",
                value = existingItem?.inputValue ?: ""
            )

        }
    }

    /**
     * Removing before adding keeps at most one entry per type and key, and moves the edited entry
     * to the end. For example, with entries [(1,"IBAN"),(1,"BIC")], editing (1,"IBAN") gives
     * [(1,"BIC"),(1,"IBAN")]. A null accountTypeId removes a match but adds nothing back.
     */
    fun updateInputField(accountTypeId: Int?, key: String, value: String){
        val existingInput = _inputValues.toList().find { it.accountTypeId == accountTypeId && it.fieldKey == key }
        existingInput?.let {
            _inputValues.remove(it)
        }
        val errorFlag = validateInput(accountTypeId, key, value)
        accountTypeId?.let {
            _inputValues.add(InputFieldValue(accountTypeId, key, value, errorFlag))
        }
    }

    /**
     * Validates possible patterns with inputted value
     */
    private fun validateInput(
        accountTypeId: Int?,
        fieldKey: String,
        inputValue: String,
    ): FieldErrorState {
        val input = findInputField(_uiState.value, accountTypeId, fieldKey)
        val maxLength = input?.maxLength ?: 0
        var errorFlag: FieldErrorState = FieldErrorState.ErrorFlag()

        // Empty values return the default ErrorFlag unchecked.
        // For example, with a maxLength of 15, "NO93" (4 characters) is still checked against the pattern.
        if (inputValue.isNotEmpty()) {
            // A field that is not found, or that has no regex, becomes an empty pattern through
            // orEmpty.
            val patternRegex = input?.validationRegex.orEmpty()

            // On a mismatch the method returns early, so bankAddressState keeps whatever value it
            // had before.
            if (!matchesPattern(inputValue, patternRegex)) {
                errorFlag = FieldErrorState.ErrorWithMessage(true)
                return errorFlag
            } else {
                updateBankAddressState(fieldKey, inputValue, errorFlag)
            }
        }
        return errorFlag
    }

    /**
     * Every other case sets Hidden, so a valid edit to any non-IBAN field hides the bank address.
     */
    private fun updateBankAddressState(fieldKey: String, inputValue: String, errorFlag: FieldErrorState) {
        if (fieldKey == IBAN_INPUT_FIELD_KEY && inputValue.isNotEmpty() && !errorFlag.isValid) {
            updateUiState { copy(bankAddressState = BankAddressState.Loading) }
            loadBankAddress(inputValue)
        } else {
            updateUiState { copy(bankAddressState = BankAddressState.Hidden) }
        }
    }

    /**
     * The pattern is compiled on each call, and matches requires the whole value to fit. For
     * example, "[A-Z]{2}\\d{2}" accepts "NO93" but rejects "NO93X". A malformed regex throws.
     */
    fun matchesPattern(value: String, regex: String): Boolean {
        val pattern = regex.toRegex()
        return pattern.matches(value)
    }

    fun loadBankAddress(ibanNumber: String) {
        // Each call starts a new collector, and earlier lookups keep running, so emissions from
        // several lookups can interleave.
        viewModelScope.launch(dispatcherIo) {
            internationalAccountsRepository.ibanDetailsFlow(ibanNumber).collect { resource ->
                updateUiState { copy(bankAddressState = resource.toAccountTypeState()) }
                // The first input whose key equals the looked-up string gets its error state from
                // the lookup result. Remove-then-add moves that input to the end of the list.
                _inputValues.firstOrNull { it.fieldKey == StringLookup.a(10605) }?.let {
                    _inputValues.remove(it)
                    _inputValues.add(it.copy(fieldErrorState = resource.toInputState()))
                }
            }
        }
    }

    fun onContinue() {
        viewModelScope.launch {
            // NavigateBack is sent without checking any state.
            _navigationEvents.trySend(ComposeModel.NavigateBack)
        }
    }

    fun onFinish() {
        viewModelScope.launch {
            // Nothing is sent unless a bank address has loaded and an account type is selected.
            if (_uiState.value.bankAddressState is BankAddressState.Loaded) {
                val currentState = _uiState.value.accountFieldState as? AccountTypeState.LoadedState
                currentState?.selectedAccountTypeItem?.uniqueIdentifier?.let { accountTypeId ->
                    val selectedItems = _inputValues.toList().filter { it.accountTypeId == accountTypeId }
                    // The pairs keep the order of _inputValues, which reflects the order of the
                    // latest edits.
                    val result = selectedItems.map { AccountInfoPair(it.fieldKey, it.inputValue) }
                    _navigationEvents.trySend(ComposeModel.ValidatedAccounts(result))
                }
            }
        }
    }

}
