/*
 * Drives a screen for creating or editing an international payment recipient. Navigation arguments
 * come from the SavedStateHandle, all form data sits in one StateFlow of RecipientEditUiState, and
 * one-off navigation goes through a buffered channel exposed as a flow. If the arguments carry a
 * recipient id, the recipient is loaded on the IO dispatcher and fills the form; otherwise the
 * mode is Saved. Submitting validates the form, then creates or updates depending on the mode,
 * turning repository Status values into save state and navigation events. Deletion follows the
 * same pattern through the delete dialog state.
 */
package no.mivarex.minbank.features.payments.international.newrecipient

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import app.brirozo.RecipientRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientCreatedDto
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientDto
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto
import payments.international.state.AddressSelectionState
import payments.international.state.BankAccountState
import recipientstate.CountryState
import recipientstate.CurrencyState
import payments.international.state.RecipientEditUiState
import payments.international.state.RecipientNavigation
import payments.international.state.ResultStatus
import payments.international.state.UpdateState
import payments.international.state.ValidationStatus
import recipientstate.isSubmitDisabled
import recipientstate.toAddressState
import recipientstate.toCountrySelection
import recipientstate.toCurrencySelection
import recipientstate.toNewRecipientDto
import recipientstate.toReceiverAccounts
import recipientstate.toRecipientsItemDto
import status.Resource

class NewInternationalRecipientViewModel(
    private val internationalRecipientsRepository: RecipientRepository,
    savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Read once at construction; its toolbar title, action name, recipient id and startingPayment
     * flag shape the whole screen.
     */
    val formState = NewInternationalRecipientFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * With BUFFERED capacity, trySend succeeds until the buffer fills, so events queue until the
     * UI collects them; receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel =
        Channel<RecipientNavigation>(Channel.BUFFERED)
    /**
     * The empty title and action name are replaced in init before any collector can act on the
     * form.
     */
    private val _stateFlow = MutableStateFlow(RecipientEditUiState(topBarTitle = "", bottomBarActionName = ""))
    val stateFlow: StateFlow<RecipientEditUiState> = _stateFlow
    val eventFlow: Flow<RecipientNavigation>
        get() = eventChannel.receiveAsFlow()

    init {
        // The mode is set before loadRecipient runs, so an id yields Updating first; the
        // repository's LOADING status then switches it to Idle until data arrives.
        _stateFlow.update { current ->
            current.copy(
                topBarTitle = formState.toolbarTitle,
                bottomBarActionName = formState.actionBtnName,
                recipientModeState = formState.recipientId.toRecipientIdState(),
            )
        }
        // Any non-null id starts a load, including an empty one, which toRecipientIdState maps to
        // Saved.
        formState.recipientId?.let(::loadRecipient)
    }

    /**
     * Both flag setters only act while the mode is Updating; otherwise they do nothing (see
     * setRecipientIdSelected).
     */
    fun clearRecipientIdFlag() = setRecipientIdSelected(false)

    fun setRecipientIdFlag() = setRecipientIdSelected(true)

    fun updateInputValue(value: String) {
        _stateFlow.update { it.copy(recipientName = value) }
    }

    /**
     * Requires both country and currency to be Selected; the hard casts throw otherwise.
     */
    fun emitNavigateToBankAccount() {
        viewModelScope.launch {
            val countryState = stateFlow.value.countryState as CountryState.Selected
            val currencyState = stateFlow.value.currencyState as CurrencyState.Selected
            val bankAccountState = stateFlow.value.bankAccountState
            eventChannel.trySend(
                RecipientNavigation.NavigateToBankAccount(
                    countryState.country,
                    currencyState.currency,
                    bankAccountState.accountInfoList,
                ),
            )
        }
    }

    fun emitCancel() {
        viewModelScope.launch {
            eventChannel.trySend(RecipientNavigation.NavigateBack.INSTANCE)
        }
    }

    fun emitCountryCleared() {
        viewModelScope.launch {
            eventChannel.trySend(RecipientNavigation.NavigateToHome.INSTANCE)
        }
    }

    /**
     * The country must be Selected, but the currency is optional; when it is unselected the picker
     * gets a null currency code.
     */
    fun emitCurrencyChanged() {
        viewModelScope.launch {
            val countryState = stateFlow.value.countryState as CountryState.Selected
            val currencyState = stateFlow.value.currencyState as? CurrencyState.Selected
            eventChannel.trySend(
                RecipientNavigation.NavigateToCurrencyPicker(
                    countryState.country.countryCode,
                    currencyState?.currency?.currencyCode,
                ),
            )
        }
    }

    /**
     * Only SelectedAddress and Cleared send an event; any other address state sends nothing.
     */
    fun emitAddressSelected() {
        viewModelScope.launch {
            val current = stateFlow.value.recipientAddressState
            if (current is AddressSelectionState.SelectedAddress) {
                eventChannel.trySend(
                    RecipientNavigation.NavigateToRecipientAddress(
                        current.country,
                        current.recipientAddress,
                    ),
                )
            } else if (current is AddressSelectionState.Cleared) {
                // The Cleared branch needs a Selected country, because the picker opens for that
                // country with no address.
                val selectedCountry = (stateFlow.value.countryState as CountryState.Selected).country
                eventChannel.trySend(
                    RecipientNavigation.NavigateToRecipientAddress(
                        selectedCountry,
                        null,
                    ),
                )
            }
        }
    }

    /**
     * A disabled form shows missingFieldsError and never reaches the repository; otherwise
     * Accepted is set before the request starts.
     */
    fun onSubmit() {
        val state = stateFlow.value
        if (state.isSubmitDisabled()) {
            setUiEvent(ValidationStatus.Invalid(status = SlotConstants.missingFieldsError, shouldDisplay = true))
        } else {
            setUiEvent(ValidationStatus.Accepted)
            submit()
        }
    }

    /**
     * Puts a generic Failure into the delete state with shouldDisplay false.
     */
    fun showErrorDialog() {
        viewModelScope.launch {
            updateDialogState(
                ResultStatus.Failure(
                    status = SlotConstants.genericError,
                    shouldDisplay = false,
                ),
            )
        }
    }

    /**
     * Puts a generic Invalid into the save state with shouldDisplay false.
     */
    fun showErrorSnackbar() {
        viewModelScope.launch {
            setUiEvent(ValidationStatus.Invalid(status = SlotConstants.genericError, shouldDisplay = false))
        }
    }

    fun selectCountry(countryItem: CountryItem) {
        _stateFlow.update { it.copy(countryState = CountryState.Selected(countryItem)) }
    }

    /**
     * A null item sets the currency to Unselected.
     */
    fun selectCurrency(currencyItem: CurrencyItem?) {
        _stateFlow.update {
            it.copy(
                currencyState =
                    currencyItem?.let { item ->
                        CurrencyState.Selected(item)
                    } ?: CurrencyState.Unselected,
            )
        }
    }

    /**
     * A null or empty code leaves the currency as it is. A code missing from the list clears it:
     * find returns null, so selectCurrency sets Unselected.
     */
    fun selectCurrencyByCode(
        currencyCode: String?,
        currencyItems: List<CurrencyItem>,
    ) {
        if (!currencyCode.isNullOrEmpty()) {
            val currencyItem = currencyItems.find { it.currencyCode == currencyCode }
            selectCurrency(currencyItem)
        }
    }

    /**
     * Replaces the whole account list rather than merging with the current one.
     */
    fun setAccountInfoList(accountInfoList: List<AccountInfoPair>) {
        _stateFlow.update { it.copy(bankAccountState = BankAccountState.SelectedAccounts(accountInfoList)) }
    }

    fun selectAddress(
        address: RecipientAddress,
        country: CountryItem?,
    ) {
        _stateFlow.update {
            it.copy(
                recipientAddressState =
                    AddressSelectionState.SelectedAddress(
                        address,
                        country,
                    ),
            )
        }
    }

    /**
     * Hides the delete dialog first, then calls deleteRecipient. LOADING sets Dismissed, success
     * sets Cleared and then sends the navigation event, and ERROR shows a Failure with the server
     * message.
     */
    fun selectRecipient(recipientId: String) {
        setRecipientIdSelected(false)
        viewModelScope.launch(dispatcherIo) {
            internationalRecipientsRepository.deleteRecipient(recipientId).collect { result ->
                when (result.status) {
                    Status.LOADING -> updateDialogState(ResultStatus.Dismissed)
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        updateDialogState(ResultStatus.Cleared)
                        // The event is sent from a new coroutine in viewModelScope instead of the
                        // IO collector.
                        viewModelScope.launch {
                            eventChannel.trySend(RecipientNavigation.NavigateBackAfterDelete(recipientId))
                        }
                    }
                    Status.ERROR -> updateDialogState(
                        ResultStatus.Failure(status = SlotConstants.genericError, shouldDisplay = true, errorDescription = result.message?.message),
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * SUCCESS with non-null data fills the form, and null data is ignored. PARTIAL_SUCCESS and
     * ERROR set UpdateFailure, which ends Updating mode, so the delete flags stop working and
     * submit does nothing.
     */
    private fun loadRecipient(recipientId: String) {
        viewModelScope.launch(dispatcherIo) {
            internationalRecipientsRepository.getRecipient(recipientId).collect { result ->
                when (result.status) {
                    Status.SUCCESS ->
                        (result.data as InternationalRecipientDto?)?.let { recipientDto ->
                            applyLoadedRecipient(recipientId, recipientDto)
                        }
                    Status.PARTIAL_SUCCESS, Status.ERROR -> updateRecipientIdState(result.message?.message)
                    // While loading the mode is Idle, so a submit in that window falls to the
                    // empty branch in submit.
                    Status.LOADING -> _stateFlow.update { it.copy(recipientModeState = UpdateState.Idle) }
                    else -> {}
                }
            }
        }
    }

    private fun setRecipientIdSelected(isSelected: Boolean) {
        // The as? cast with an early return makes this a no-op unless the mode is Updating, and it
        // keeps that state's id while flipping only showDeleteDialog.
        val updatingState = stateFlow.value.recipientModeState as? UpdateState.Updating ?: return
        _stateFlow.update { it.copy(recipientModeState = updatingState.copy(showDeleteDialog = isSelected)) }
    }

    private fun updateRecipientIdState(message: String?) {
        _stateFlow.update { it.copy(recipientModeState = UpdateState.UpdateFailure(message)) }
    }

    private fun updateDialogState(state: ResultStatus) {
        _stateFlow.update { it.copy(recipientDeleteState = state) }
    }

    private fun setUiEvent(uiStatus: ValidationStatus) {
        _stateFlow.update { it.copy(recipientSaveState = uiStatus) }
    }

    /**
     * Null or "" becomes Saved (create); "abc" becomes Updating("abc").
     */
    private fun String?.toRecipientIdState(): UpdateState =
        if (this.isNullOrEmpty()) {
            UpdateState.Saved
        } else {
            UpdateState.Updating(this)
        }

    /**
     * Overwrites every form field with values mapped from the DTO and restores Updating mode,
     * which LOADING had replaced with Idle.
     */
    private fun applyLoadedRecipient(
        recipientId: String,
        recipientDto: InternationalRecipientDto,
    ) {
        _stateFlow.update {
            it.copy(
                recipientName = recipientDto.name,
                countryState = recipientDto.toCountrySelection(),
                currencyState = recipientDto.toCurrencySelection(),
                bankAccountState = recipientDto.toReceiverAccounts(),
                recipientAddressState = recipientDto.toAddressState(),
                recipientModeState = UpdateState.Updating(recipientId),
            )
        }
    }

    /**
     * Idle and UpdateFailure fall to the else branch, so nothing is sent and the save state stays
     * Accepted from onSubmit.
     */
    private fun submit() {
        when (val mode = stateFlow.value.recipientModeState) {
            // No recipient id yet, so a new recipient is created
            is UpdateState.Saved -> createRecipient()
            is UpdateState.Updating -> updateRecipient(mode.editRecipientId)
            else -> {}
        }
    }

    private fun createRecipient() {
        viewModelScope.launch(dispatcherIo) {
            // The DTO is built from the state as it is when the coroutine runs, so later edits do
            // not change the request.
            internationalRecipientsRepository.createRecipient(stateFlow.value.toNewRecipientDto()).collect { result ->
                handleCreateResult(result)
            }
        }
    }

    private fun updateRecipient(recipientId: String) {
        viewModelScope.launch(dispatcherIo) {
            internationalRecipientsRepository.updateRecipient(recipientId, stateFlow.value.toNewRecipientDto()).collect { result ->
                handleUpdateResult(result, recipientId)
            }
        }
    }

    /**
     * The id comes from the created DTO and becomes an empty string when the data or its id is
     * null, as in a LOADING result; it is only used on success.
     */
    private fun handleCreateResult(result: Resource<*>) {
        (result.data as InternationalRecipientCreatedDto?)?.recipientId.orEmpty().let { recipientId ->
            handleResult(SlotConstants.createRecipientError, result.status, result.message?.message, recipientId, ::navigateAfterCreate)
        }
    }

    /**
     * An update keeps the id it already has instead of reading one from the response.
     */
    private fun handleUpdateResult(
        result: Resource<*>,
        recipientId: String,
    ) {
        handleResult(SlotConstants.updateRecipientError, result.status, result.message?.message, recipientId, ::navigateBackAfterUpdate)
    }

    /**
     * The parameter named success holds the error text resource. Both success statuses set
     * Rejected, then pass an item DTO built from the current state and the id to the callback.
     * ERROR shows that resource with the message, and LOADING sets Accepted.
     */
    private fun handleResult(
        success: Int,
        status: Status,
        message: String?,
        recipientId: String,
        onSuccess: (InternationalRecipientsItemDto) -> Unit,
    ) {
        when (status) {
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                setUiEvent(ValidationStatus.Rejected)
                onSuccess(stateFlow.value.toRecipientsItemDto(recipientId))
            }
            Status.ERROR -> setUiEvent(
                ValidationStatus.Invalid(status = success, shouldDisplay = true, errorDescription = message),
            )
            Status.LOADING -> setUiEvent(ValidationStatus.Accepted)
            else -> {}
        }
    }

    /**
     * With startingPayment set, the new recipient goes straight to payment; otherwise the screen
     * goes back with it.
     */
    private fun navigateAfterCreate(recipientsItemDto: InternationalRecipientsItemDto) {
        viewModelScope.launch {
            eventChannel.trySend(
                if (formState.startingPayment) {
                    RecipientNavigation.NavigateToPaymentAfterCreate(recipientsItemDto)
                } else {
                    RecipientNavigation.NavigateBackAfterCreate(recipientsItemDto)
                },
            )
        }
    }

    /**
     * Sends the updated item back to the previous screen.
     */
    private fun navigateBackAfterUpdate(recipientsItemDto: InternationalRecipientsItemDto) {
        viewModelScope.launch {
            eventChannel.trySend(RecipientNavigation.NavigateBackAfterUpdate(recipientsItemDto))
        }
    }
}
