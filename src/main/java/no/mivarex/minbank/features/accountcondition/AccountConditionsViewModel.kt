/*
 * Holds the account-conditions screen's data in one MutableStateFlow of ViewModelState, which
 * every handler changes through update and copy. Loads go through the repository on ioDispatcher,
 * and each flow is collected by a collector object that is given this view model. mapToUiState
 * turns one snapshot into a loading, error, debit or credit screen state, and stateFlow is built
 * by StateMappingFlow from state and this view model. One-off actions go out through a buffered
 * channel that the fragment reads as eventsFlow. accountJob lets only one details load run at a
 * time.
 */
package no.mivarex.minbank.features.accountcondition

import accounts.AccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.constants2.SlotConstants
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.R
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.models.aws.SetAccountAliasRequest
import no.mivarex.minbank.models.dto.AccountCloseMessageDto
import no.mivarex.minbank.models.dto.AccountDetailsDto
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.common.data.dto.MoneyDto
import status.Resource

/**
 * The account conditions screen (debit and credit). Written from its callers: the two fragments,
 * AccountConditionsScreen and the collectors of this package, which update [state] and read the
 * members below.
 */
class AccountConditionsViewModel(
    private val accountRepository: AccountRepository,
    val errorTextProvider: ResourceProvider,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** Everything the screen is built from; the collectors replace it through copy. */
    data class ViewModelState(
        val accountNumber: String = "",
        val accountIdentifier: String = "",
        val creditAccount: Boolean? = null,
        val isFromAccountOverview: Boolean = false,
        val refreshing: Boolean = false,
        val accountDetailsResource: Resource<*> = Resource.loading<AccountDetailsDto>(),
        val accountsListResource: Resource<*> = Resource.loading<Any>(),
        val accountsResource: Resource<List<AccountDto>> = Resource.loading(),
        val cardsResources: Resource<*> = Resource.loading<Any>(),
        val closeAccountMessageResource: Resource<AccountCloseMessageDto?>? = null,
        val closeDialogVisible: Boolean = false,
        val aliasSheetVisible: Boolean = false,
        val aliasState: InputText = InputText.EmptyInputText.INSTANCE,
        val aliasSaving: Boolean = false,
        val isPrimary: Boolean? = null,
        val cards: List<CardUIState> = emptyList(),
        val snackbarMessage: String? = null,
    )

    /** What AccountConditionsScreen shows. */
    sealed class UiState {
        abstract val titleResId: Int
        abstract val isRefreshing: Boolean
        abstract val snackbarMessage: String?
        abstract val updateAliasState: InputScreenState

        /**
         * Used when no details are held and the resource is not an error. mapToUiState passes only
         * isRefreshing, so the title, snackbar and alias sheet take these defaults: the sheet
         * stays hidden even when aliasSheetVisible is set.
         */
        data class LoadingState(
            override val isRefreshing: Boolean,
            val shimmerCount: Int = 3,
            override val titleResId: Int = R.string.account_conditions_title,
            override val snackbarMessage: String? = null,
            override val updateAliasState: InputScreenState = hiddenAliasSheet,
        ) : UiState()

        /**
         * Built when the details resource has no data and its status is ERROR. errorMessage is the
         * resource error's message, or the generic text when there is none.
         */
        data class Error(
            val errorMessage: String,
            override val isRefreshing: Boolean,
            override val titleResId: Int,
            override val snackbarMessage: String?,
            override val updateAliasState: InputScreenState,
        ) : UiState()

        /**
         * Chosen when creditAccount is not true, unless the details carry credit conditions and no
         * deposit conditions.
         */
        data class DebitSuccessState(
            val header: AccountSettingsUIState,
            val balance: DebitWithdrawDetailsUIState,
            val accountDetails: AccountDetailsUIState?,
            val cards: List<CardUIState>,
            val interestRates: DebitDepositDetailsUIState,
            val fees: String?,
            val closeAccount: AccountCardItem?,
            override val isRefreshing: Boolean,
            override val titleResId: Int,
            override val snackbarMessage: String?,
            override val updateAliasState: InputScreenState,
        ) : UiState()

        /**
         * creditDetails is null when the details carry no credit conditions, for example on an
         * account marked credit whose details hold only deposit conditions.
         */
        data class CreditSuccessState(
            val header: AccountSettingsUIState,
            val accountDetails: AccountDetailsUIState?,
            val creditDetails: OverdueState?,
            val cards: List<CardUIState>,
            val closeAccount: AccountCardItem?,
            override val isRefreshing: Boolean,
            override val titleResId: Int,
            override val snackbarMessage: String?,
            override val updateAliasState: InputScreenState,
        ) : UiState()
    }

    /** One-off events for the fragment. */
    sealed class ViewAction {
        object DismissAction : ViewAction()
        data class CallPhoneAction(val phoneNumber: String) : ViewAction() {
            /**
             * Returns phoneNumber as it is.
             */
            val number: String get() = phoneNumber
        }
        data class LaunchUrlAction(val url: String) : ViewAction()
    }

    /**
     * The single source of the screen's data; each change replaces the whole snapshot, so readers
     * never see a half-applied change.
     */
    val state = MutableStateFlow(ViewModelState())

    val stateFlow: Flow<UiState> = StateMappingFlow(state, this)

    /**
     * Buffered, so trySend in onCloseAccountAction returns at once. Events sent before the
     * fragment collects wait in the buffer, and receiveAsFlow hands each event to only one
     * collector.
     */
    val eventChannel2 = Channel<ViewAction>(Channel.BUFFERED)

    val eventsFlow: Flow<ViewAction> = eventChannel2.receiveAsFlow()

    /**
     * The running details load. loadAccountDetails cancels it before starting another, so an older
     * response cannot overwrite a newer one.
     */
    private var accountJob: Job? = null

    /** The fragment's arguments: the account to show; a credit account when [isCreditCard] is given. */
    fun onAccountSelected(
        accountNumber: String,
        accountIdentifier: String,
        isFromAccountOverview: Boolean,
        isCreditCard: MoneyDto?,
    ) {
        // Once an account is marked credit it stays credit. For example, a first call with a
        // MoneyDto gives true, and a later call with null still gives true because the state
        // already holds true.
        val creditAccount = isCreditCard != null || state.value.creditAccount == true
        state.update {
            it.copy(
                accountNumber = accountNumber,
                accountIdentifier = accountIdentifier,
                isFromAccountOverview = isFromAccountOverview,
                creditAccount = creditAccount,
            )
        }
        // Related data is not loaded on the first selection; loadRelated is false.
        loadAccountDetails(accountNumber, creditAccount, false)
    }

    /** Loads the account details again (the primary-account result, or a pull to refresh). */
    fun loadAccount(accountNumber: String, forceRefresh: Boolean, forceUpdateUiOnOverviewResult: Boolean) {
        // The refresh indicator is shown only on request. forceRefresh is passed on as
        // loadRelated, not as a cache flag.
        if (forceUpdateUiOnOverviewResult) {
            state.update { it.copy(refreshing = true) }
        }
        loadAccountDetails(accountNumber, state.value.creditAccount == true, forceRefresh)
    }

    internal fun loadAccountDetails(accountNumber: String, creditAccount: Boolean, loadRelated: Boolean) {
        // Cancelling first means two quick refreshes leave one collection running.
        accountJob?.cancel()
        accountJob = viewModelScope.launch {
            // The repository flow is cast unchecked to the type AccountLoadCollector expects, so a
            // wrong element type would surface only while collecting.
            @Suppress("UNCHECKED_CAST")
            (accountRepository.getAccountDetails(accountNumber) as Flow<Resource<AccountDetailsDto>>)
                .flowOn(ioDispatcher)
                .collect(AccountLoadCollector(this@AccountConditionsViewModel, creditAccount, loadRelated))
        }
    }

    /** The debit side: the accounts list (primary flag, cards' account names). */
    fun loadDebitAccountStateFor(reload: Boolean) {
        // No job is kept here, so each call starts its own collection alongside any earlier one.
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (accountRepository.getAccounts(reload) as Flow<Resource<List<AccountDto>>>)
                .flowOn(ioDispatcher)
                .collect(ReloadProfileCollector(this@AccountConditionsViewModel))
        }
    }

    /** The close-account message of the account (shown as the screen's last card). */
    fun loadCreditAccountStateFor(reload: Boolean) {
        val identifier = state.value.accountIdentifier
        // Returns without a request when there is no identifier, or when the message already
        // loaded successfully and reload is false. For example, onCloseAccountClicked after a
        // SUCCESS reuses the held message.
        if (identifier.isEmpty() || (!reload && state.value.closeAccountMessageResource?.status == Status.SUCCESS)) return
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (accountRepository.getAccountCloseMessage(identifier) as Flow<Resource<AccountCloseMessageDto?>>)
                .flowOn(ioDispatcher)
                .collect(CloseAccountMessageCollector(this@AccountConditionsViewModel))
        }
    }

    /** The primary flag of this account from the accounts list. */
    fun updateCardsFrom(accounts: List<AccountDto>) {
        // Matched by account number. With no match, isPrimary becomes null, which shows the
        // primary switch as LOADING, and each card keeps its own accountName.
        val account = accounts.firstOrNull { it.accountNumber == state.value.accountNumber }
        // Cards are rebuilt with the account's displayName and otherwise unchanged fields.
        state.update { current ->
            current.copy(
                isPrimary = account?.isPrimary,
                cards = current.cards.map { card ->
                    CardUIState(card.cardId, account?.displayName ?: card.accountName, card.cardDisplayName,
                        card.cardHolderName, card.statusStringRes, card.isClickable, card.vendorIconRes)
                },
            )
        }
    }

    fun buildErrorMessageFor(message: String): String =
        errorTextProvider.getFormattedString(R.string.account_conditions_error, message)

    /** The state once a save has succeeded: what was expected, over what is current. */
    fun mergeState(expected: ViewModelState, current: ViewModelState): ViewModelState {
        // The details may still be missing, giving a null dto.
        val dto = current.accountDetailsResource.data as AccountDetailsDto?
        val alias = expected.aliasState.value
        // The expected alias is applied only when both details and alias exist; otherwise the
        // details stay as they are.
        val details = if (dto != null && alias != null) dto.copy(alias = alias) else dto
        // Status and error are kept. The sheet is closed and saving cleared whatever the alias
        // outcome.
        return current.copy(
            accountDetailsResource = Resource(current.accountDetailsResource.status, details, current.accountDetailsResource.error),
            aliasState = InputText.EmptyInputText.INSTANCE,
            aliasSheetVisible = false,
            aliasSaving = false,
        )
    }

    fun mapToUiState(value: ViewModelState): UiState {
        val aliasSheet = aliasSheetState(value)
        val title = if (value.creditAccount == true) R.string.account_conditions_credit_title else R.string.account_conditions_title
        val resource = value.accountDetailsResource
        // The cast allows null, so a resource without data falls to the loading or error branch
        // below.
        val dto = resource.data as AccountDetailsDto?
        if (dto == null) {
            // A SUCCESS or LOADING resource without data both give the loading screen.
            return if (resource.status == Status.ERROR) {
                UiState.Error(resource.formatErrorMessage(), value.refreshing, title, value.snackbarMessage, aliasSheet)
            } else {
                UiState.LoadingState(value.refreshing)
            }
        }
        // The alias shows LOADING while a save runs. The primary switch shows LOADING while
        // isPrimary is null, as onPrimaryAccountUpdated sets it until the accounts list answers.
        val header = AccountSettingsUIState(
            AccountAliasSettings(if (value.aliasSaving) SettingsState.LOADING else SettingsState.IDLE, dto.alias),
            PrimaryAccountSettings(if (value.isPrimary == null) SettingsState.LOADING else SettingsState.IDLE, value.isPrimary),
        )
        val closeAccount = closeAccountItem(value)
        val credit = dto.creditAccountConditions
        val deposit = dto.depositAccountConditions
        // IBAN and BIC come only from the deposit conditions, so a credit-only account shows
        // neither.
        val details = AccountDetailsUIState(
            dto.openingDate?.toString(), dto.alias, dto.accountNumber, null, deposit?.iban, deposit?.bic,
        )
        // With creditAccount not true, an account with both credit and deposit conditions, or
        // neither, gets the debit screen.
        return if (value.creditAccount == true || (credit != null && deposit == null)) {
            UiState.CreditSuccessState(
                header,
                details,
                credit?.let {
                    // The minimum and overdue amounts are formatted when present. The direct-debit
                    // text is chosen from the agreement flag.
                    OverdueState(
                        it.currentMinimumAmount?.formatMoney(),
                        it.overdueAmount?.formatMoney(),
                        it.overdueDate?.toString(),
                        errorTextProvider.getString(if (it.directDebitAgreementEnabled) R.string.account_conditions_avtalegiro_on else R.string.account_conditions_avtalegiro_off),
                    )
                },
                value.cards,
                closeAccount,
                value.refreshing, title, value.snackbarMessage, aliasSheet,
            )
        } else {
            // Every deposit field is null-safe, so debit details without deposit conditions show
            // empty values and no rates.
            UiState.DebitSuccessState(
                header,
                DebitWithdrawDetailsUIState(
                    deposit?.freeWithdrawals?.toString(),
                    deposit?.remainingFreeWithdrawals?.toString(),
                    deposit?.restrictedWithdrawalAmount?.formatMoney(),
                    rates(deposit?.creditInterestRate),
                    deposit?.overdraftInterestRate,
                    deposit?.debitInterestThisYear?.formatMoney(),
                    deposit?.debitInterestPreviousYear?.formatMoney(),
                    null,
                ),
                details,
                value.cards,
                DebitDepositDetailsUIState(
                    rates(deposit?.depositInterestRate),
                    deposit?.creditInterestThisYear?.formatMoney(),
                    deposit?.creditInterestPreviousYear?.formatMoney(),
                ),
                deposit?.feesThisYear?.formatMoney(),
                closeAccount,
                value.refreshing, title, value.snackbarMessage, aliasSheet,
            )
        }
    }

    /**
     * A null list gives no rows and null entries are dropped. Each row has an empty label and the
     * entry's toString as its value.
     */
    private fun rates(rates: List<*>?): List<RateUIState> =
        rates.orEmpty().filterNotNull().map { RateUIState("", it.toString()) }

    private fun Resource<*>.formatErrorMessage(): String =
        error?.message ?: errorTextProvider.getString(R.string.account_conditions_error_generic)

    private fun closeAccountItem(value: ViewModelState): AccountCardItem? {
        // No resource means the message was never requested, so there is no card.
        val resource = value.closeAccountMessageResource ?: return null
        val message = resource.data
        // Order matters: LOADING gives the empty placeholder even when older data is held. After
        // that, a missing message gives no card, and an open dialog wins over the info card.
        return when {
            resource.status == Status.LOADING -> AccountCardItem.EmptyItem.INSTANCE
            message == null -> null
            value.closeDialogVisible -> AccountCardItem.DetailsItem(
                DialogUIState(message.title, message.body, closeActionText(message))
            )
            else -> AccountCardItem.InfoCard(message.title, message.body, closeActionText(message))
        }
    }

    /**
     * Takes the first button text present, in the order call support, URL, SSO URL; null when none
     * has one.
     */
    private fun closeActionText(message: AccountCloseMessageDto): String? =
        message.callSupportAction?.buttonText ?: message.urlAction?.buttonText ?: message.ssoUrlAction?.buttonText

    private fun aliasSheetState(value: ViewModelState): InputScreenState {
        // A validation error is shown only for invalid input.
        val error = (value.aliasState as? InputText.InvalidInputText)?.validationError
        // Save is enabled only for validated text and not while a save runs.
        return InputScreenState(
            value.aliasSheetVisible,
            value.aliasState is InputText.ValidInputText && !value.aliasSaving,
            value.aliasSaving,
            value.aliasState.value,
            error,
        )
    }

    fun onRefresh() {
        state.update { it.copy(refreshing = true) }
        // Always forces related data, unlike the first selection.
        loadAccountDetails(state.value.accountNumber, state.value.creditAccount == true, true)
    }

    /**
     * The primary account was changed: show the refresh, read the accounts list again, and then
     * (ProfileLoadCollector) the account with its related data.
     */
    fun onPrimaryAccountUpdated(isPrimary: String) {
        // isPrimary is cleared so the header shows LOADING until the new list arrives.
        state.update { it.copy(refreshing = true, isPrimary = null) }
        // Taken after the update, so expected also has refreshing true. The strict parse gives
        // true or false only for exactly "true" or "false", and null for anything else.
        val expected = state.value.copy(isPrimary = isPrimary.toBooleanStrictOrNull())
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (accountRepository.getAccounts(true) as Flow<Resource<*>>).flowOn(ioDispatcher)
                .collect(ProfileLoadCollector(this@AccountConditionsViewModel, expected))
        }
    }

    fun onUpdateAliasRequest() {
        val alias = (state.value.accountDetailsResource.data as AccountDetailsDto?)?.alias
        // The current alias is prefilled as plain, unvalidated text, so save stays disabled until
        // the text is changed.
        state.update { it.copy(aliasSheetVisible = true, aliasState = InputText.PlainInputText(alias)) }
    }

    fun onAliasUpdateCancelled() {
        state.update { it.copy(aliasSheetVisible = false, aliasState = InputText.EmptyInputText.INSTANCE) }
    }

    fun onAliasTextChanged(text: String) {
        // The parser returns null for a valid alias and an error otherwise.
        val error = AccountAliasParser.INSTANCE.parseAliasFromService(text, errorTextProvider)
        state.update {
            it.copy(
                // The parser gives null for a valid alias and InvalidLength for an empty or too long one.
                aliasState = if (error == null) InputText.ValidInputText(text)
                else InputText.InvalidInputText(text, error)
            )
        }
    }

    /** Saves the typed alias; LoadAccountDetailsCollector follows the request. */
    fun onAliasUpdateDone() {
        val current = state.value
        // Only validated text is saved; anything else returns without a request.
        val alias = (current.aliasState as? InputText.ValidInputText)?.text ?: return
        state.update { it.copy(aliasSaving = true) }
        // current was read before aliasSaving was set, so expected carries the earlier saving
        // flag.
        val expected = current.copy(aliasState = InputText.ValidInputText(alias))
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (accountRepository.setAccountAlias(SetAccountAliasRequest(current.accountNumber, alias)) as Flow<Resource<AccountDetailsDto>>)
                .flowOn(ioDispatcher)
                .collect(LoadAccountDetailsCollector(this@AccountConditionsViewModel, expected))
            // Runs once the save flow completes, clearing the saving flag even if the collector
            // did not.
            state.update { it.copy(aliasSaving = false) }
        }
    }

    fun onBottomSheetHidden() {
        // While a save runs, hiding the sheet keeps the typed alias instead of discarding it.
        if (state.value.aliasSheetVisible && !state.value.aliasSaving) onAliasUpdateCancelled()
    }

    fun onSnackbarDismissed() {
        state.update { it.copy(snackbarMessage = null) }
    }

    fun onCloseAccountClicked() {
        state.update { it.copy(closeDialogVisible = true) }
        // Loads the message only if it is not already held successfully.
        loadCreditAccountStateFor(false)
    }

    /** The close-account message's action: call customer service or open its page. */
    fun onCloseAccountAction() {
        // Without a loaded message nothing happens, and the dialog stays open.
        val message = state.value.closeAccountMessageResource?.data ?: return
        state.update { it.copy(closeDialogVisible = false) }
        val phone = message.callSupportAction?.phoneNumber
        val url = message.urlAction?.url
        // A phone number wins over a URL. With neither, only the dialog closes.
        when {
            phone != null -> eventChannel2.trySend(ViewAction.CallPhoneAction(phone))
            // The URL is opened by LaunchUrlBlock in a new coroutine on viewModelScope.
            url != null -> viewModelScope.launch { LaunchUrlBlock(this@AccountConditionsViewModel, url).invoke(this) }
        }
    }

    fun onCloseAccountDialogDismissClick() {
        state.update { it.copy(closeDialogVisible = false) }
    }

    private companion object {
        /**
         * The alias sheet's hidden, disabled, empty state, used as LoadingState's default.
         */
        val hiddenAliasSheet = InputScreenState(false, false, false, null, null)
    }
}

/** ProfileLoadCollector's reload: the account again, with its related data when [loadRelated]. */
fun AccountConditionsViewModel.loadAccount(accountNumber: String, creditAccount: Boolean, loadRelated: Boolean) =
    loadAccountDetails(accountNumber, creditAccount, loadRelated)
