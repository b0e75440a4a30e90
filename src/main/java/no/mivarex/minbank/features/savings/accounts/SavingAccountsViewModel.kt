/*
 * Drives a savings-accounts screen by turning repository flows into two observable states and a
 * one-shot event stream. The account-list path runs loadAccountList. It then either publishes the
 * accounts directly or fetches stored visibility filters and merges them into the accounts before
 * publishing to filterStateFlow. A separate path, loadSavingAccounts, fills
 * savingAccountsStateFlow with loading, error or loaded data, and selectSubAccount later edits
 * that loaded data to flag a sub-account as busy while it resolves a sign-on link. The filter list
 * built during the merge is edited by setAccountFilterSelected, and whether the merge found any
 * saved filters decides if applyAccountFilters posts or puts.
 */
package no.mivarex.minbank.features.savings.accounts

import accounts.AccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import flags.FeatureToggle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.SavingAccountFilterDto
import no.mivarex.minbank.models.dto.SavingAccounts
import no.mivarex.minbank.models.dto.SavingAccountsDto
import no.mivarex.minbank.models.dto.SavingAccountsFilterDto
import app.resources.ResourceProvider
import saml.SsoUrlProvider
import app.savings.SavingsDataSource
import status.Resource
import app.store.ItemStateStore
import util.formatErrorWithService
import strings.StringLookup

class SavingAccountsViewModel(
    private val savingsRepository: SavingsDataSource,
    private val internalAccountRepository: AccountRepository,
    private val applicationContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
    private val ssoService: SsoUrlProvider,
    private val dispatcherIO: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Set by applyFilterResponse when the fetched filter list is empty, which makes
     * applyAccountFilters use a post instead of a put. Stays false until a filter response with
     * data arrives.
     */
    private var hasNoFilters = false
    /**
     * Holds one entry per account merged in applyFilterResponse, carrying the visibility shown to
     * the user. Entries are only appended and nothing in this class clears the list, so each merge
     * adds another entry per account.
     */
    var savingAccountFilters: MutableList<SavingAccountFilterDto> = mutableListOf()
        private set

    /**
     * Buffered so that senders using trySend return at once without suspending. receiveAsFlow
     * hands each event to one collector only, so events are consumed once rather than replayed.
     */
    private val eventChannel = Channel<SavingAccountsEvent>(Channel.BUFFERED)

    /**
     * Starts as EmptyResult and is set back to it whenever the account request reports loading.
     */
    private val mutableFilterStateFlow = MutableStateFlow<SavingAccountsDataState>(SavingAccountsDataState.EmptyResult.INSTANCE)
    val filterStateFlow: StateFlow<SavingAccountsDataState>
        get() = mutableFilterStateFlow

    /**
     * Keeps the SSO state and the UI state together. copy takes the SSO state first and the UI
     * state second, so each update passes through the value it leaves unchanged.
     */
    private val mutableSavingAccountsStateFlow =
        MutableStateFlow(SavingAccountsOverviewState(null, SavingAccountsUIState.LoadingState.INSTANCE))
    val savingAccountsStateFlow: StateFlow<SavingAccountsOverviewState>
        get() = mutableSavingAccountsStateFlow

    val eventFlow: Flow<SavingAccountsEvent>
        get() = eventChannel.receiveAsFlow()

    /**
     * Maps every element for which block returns true to newValue and keeps the rest, so all
     * matches are replaced, not only the first.
     */
    private fun <T> List<T>.replaceWhere(newValue: T, block: T.() -> Boolean) = map {
        if (block(it)) newValue else it
    }

    /**
     * Each success emission calls handleAccountList, so with isAskEnabled a repeated success
     * starts another filter fetch. On error, a formatted message is used when the resource carries
     * one; otherwise a fixed looked-up string is used.
     */
    fun loadAccountList(isAskEnabled: Boolean) {
        viewModelScope.launch(dispatcherIO) {
            (internalAccountRepository.getAccounts(false) as Flow<Resource<List<AccountDto>>>).collect {
                when (it.status) {
                    Status.LOADING -> mutableFilterStateFlow.value = SavingAccountsDataState.EmptyResult.INSTANCE
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        val response = it.data ?: emptyList()
                        handleAccountList(response, isAskEnabled)
                    }
                    Status.ERROR -> {
                        val error = it.error?.let { errorResponse ->
                            formatErrorWithService(errorResponse, applicationContextService, true)
                        }
                        mutableFilterStateFlow.value = SavingAccountsDataState.ErrorResult(error ?: StringLookup.a(14979))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Without isAskEnabled the accounts are published as they are, with no visibility merge.
     */
    private fun handleAccountList(
        response: List<AccountDto>,
        isAskEnabled: Boolean,
    ) {
        if (isAskEnabled) {
            loadAccountFilters(response)
        } else {
            mutableFilterStateFlow.value = SavingAccountsDataState.AccountsResult(response)
        }
    }

    /**
     * Runs in its own coroutine, so account collection continues while filters load. Loading
     * emissions are ignored here, leaving the filter state at the EmptyResult set by the account
     * request.
     */
    private fun loadAccountFilters(accountList: List<AccountDto>) {
        viewModelScope.launch(dispatcherIO) {
            (savingsRepository.fetchSavingAccountFilter(false) as Flow<Resource<SavingAccountsFilterDto>>).collect {
                when (it.status) {
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> applyFilterResponse(accountList, it)
                    Status.ERROR -> {
                        val error = it.error?.let { errorResponse ->
                            formatErrorWithService(errorResponse, applicationContextService, true)
                        }
                        mutableFilterStateFlow.value = SavingAccountsDataState.ErrorResult(error ?: StringLookup.a(6479))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Each account takes the visible flag of the filter with the same identifier and defaults to
     * visible when none matches. For example, accounts A and B with one filter (A, false) leave A
     * hidden and B visible, append (A, false) and (B, true) to savingAccountFilters, and set
     * hasNoFilters to false.
     */
    private fun applyFilterResponse(
        accountList: List<AccountDto>,
        filterResponse: Resource<SavingAccountsFilterDto>,
    ) {
        val response = filterResponse.data
        if (response == null) {
            val error = filterResponse.error?.let { errorResponse ->
                formatErrorWithService(errorResponse, applicationContextService, true)
            }
            // A success without data still yields an error state, with an empty message when no
            // error is attached.
            mutableFilterStateFlow.value = SavingAccountsDataState.ErrorResult(error.orEmpty())
        } else {
            hasNoFilters = response.filters.isEmpty()
            accountList.forEach { account ->
                val filter = response.filters.find { it.accountIdentifier == account.accountIdentifier }
                // Writes into the AccountDto objects that were passed in, so the list published
                // below carries the merged visibility.
                account.isVisible = filter?.visible ?: true
                savingAccountFilters.add(SavingAccountFilterDto(account.accountIdentifier, account.isVisible))
            }
            mutableFilterStateFlow.value = SavingAccountsDataState.AccountsResult(accountList)
        }
    }

    /**
     * The SAVING_ACCOUNTS_V2 toggle, read on every call, chooses which fetch runs. Both flows feed
     * the same handler, and isAskEnabled is passed through to the repository.
     */
    fun loadSavingAccounts(isAskEnabled: Boolean = false) {
        viewModelScope.launch(dispatcherIO) {
            if (featureTogglingService.load(FeatureToggle.SAVING_ACCOUNTS_V2)) {
                (savingsRepository.fetchSavingAccountsV2(isAskEnabled) as Flow<Resource<SavingAccountsDto>>).collect { handleResponseStatus(it) }
            } else {
                (savingsRepository.fetchSavingAccounts(isAskEnabled) as Flow<Resource<SavingAccountsDto>>).collect { handleResponseStatus(it) }
            }
        }
    }

    /**
     * Every branch keeps the current SSO state and swaps only the UI state. Statuses other than
     * the three handled leave the state untouched.
     */
    private fun handleResponseStatus(response: Resource<SavingAccountsDto>) {
        when (response.status) {
            Status.LOADING -> {
                mutableSavingAccountsStateFlow.value = mutableSavingAccountsStateFlow.value.copy(mutableSavingAccountsStateFlow.value.ssoState, SavingAccountsUIState.LoadingState.INSTANCE)
            }
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> handleSavingsResponse(response)
            Status.ERROR -> {
                val error = response.error?.let { errorResponse ->
                    formatErrorWithService(errorResponse, applicationContextService, true)
                }
                mutableSavingAccountsStateFlow.value = mutableSavingAccountsStateFlow.value.copy(
                    mutableSavingAccountsStateFlow.value.ssoState, SavingAccountsUIState.ErrorState(error.orEmpty()),
                )
            }
            else -> {}
        }
    }

    /**
     * A success without data becomes an error state rather than a loaded one.
     */
    private fun handleSavingsResponse(response: Resource<SavingAccountsDto>) {
        val data = response.data
        if (data == null) {
            val error = response.error?.let { errorResponse ->
                formatErrorWithService(errorResponse, applicationContextService, true)
            }
            mutableSavingAccountsStateFlow.value = mutableSavingAccountsStateFlow.value.copy(
                mutableSavingAccountsStateFlow.value.ssoState, SavingAccountsUIState.ErrorState(error.orEmpty()),
            )
        } else {
            mutableSavingAccountsStateFlow.value = mutableSavingAccountsStateFlow.value.copy(mutableSavingAccountsStateFlow.value.ssoState, SavingAccountsUIState.LoadedState(data))
        }
    }

    fun emitAccountSelection(accountIdentifier: String) {
        viewModelScope.launch(dispatcherIO) {
            eventChannel.trySend(SavingAccountsEvent.NavigateToAccountDetails(accountIdentifier))
        }
    }

    fun navigateBack() {
        viewModelScope.launch(dispatcherIO) {
            eventChannel.trySend(SavingAccountsEvent.NavigateBack)
        }
    }

    /**
     * Sends ShowErrorMessage. Like the other event senders, it launches on the IO dispatcher and
     * does not wait for delivery.
     */
    fun emitResetEvent() {
        viewModelScope.launch(dispatcherIO) {
            eventChannel.trySend(SavingAccountsEvent.ShowErrorMessage)
        }
    }

    /**
     * Resets only the SSO state to null and keeps the UI state. It runs on the view model scope's
     * default dispatcher, the main thread.
     */
    fun clearError() {
        viewModelScope.launch {
            mutableSavingAccountsStateFlow.value = mutableSavingAccountsStateFlow.value.copy(null, mutableSavingAccountsStateFlow.value.uiState)
        }
    }

    /**
     * Marks the sub-account as loading, then builds a relative path from the two ids. A SAML token
     * is required before that path becomes a mobile URL for navigation; without one, the default
     * SSO state is set instead. The loading flag is cleared in both cases, but each change only
     * takes effect while the UI state is loaded.
     */
    fun selectSubAccount(accountId: String, subAccountId: String) {
        viewModelScope.launch(dispatcherIO) {
            setSubAccountLoading(accountId, subAccountId, isLoading = true)

            val relativeUrl = applicationContextService
                .getFormattedString(
                    SlotConstants.subAccountUrl,
                    accountId,
                    subAccountId,
                )
            val hasSsoToken = ssoService.fetchSamlToken()
            if (hasSsoToken) {
                val ssoUrl = ssoService.getMobileUrl(relativeUrl)
                val navValue =
                    SavingAccountsEvent.NavigateToSubAccountDetails(
                        ssoUrl,
                    )
                eventChannel.trySend(navValue)
            } else {
                mutableSavingAccountsStateFlow.value =
                    mutableSavingAccountsStateFlow.value.copy(
                        SavingAccountsSsoState.SsoStateDefault.INSTANCE, mutableSavingAccountsStateFlow.value.uiState,
                    )
            }

            setSubAccountLoading(accountId, subAccountId, isLoading = false)
        }
    }

    /**
     * Edits the matching filter object in place and emits no state; an unknown identifier is
     * ignored. The change is only sent when applyAccountFilters is called.
     */
    fun setAccountFilterSelected(accountIdentifier: String, isSelected: Boolean) {
        val filter = savingAccountFilters.find { accountIdentifier == it.accountIdentifier }
        filter?.visible = isSelected
    }

    /**
     * Any status other than loading, error included, sets IdleResult, in both the post and the put
     * branch.
     */
    fun applyAccountFilters(accountList: SavingAccountsFilterResponse) {
        if (hasNoFilters) {
            viewModelScope.launch(dispatcherIO) {
                (savingsRepository.postSavingAccountFilter(accountList) as Flow<Resource<*>>).collect {
                    when (it.status) {
                        Status.LOADING -> {
                            mutableFilterStateFlow.value = SavingAccountsDataState.LoadingResult.INSTANCE
                        }
                        else -> mutableFilterStateFlow.value = SavingAccountsDataState.IdleResult.INSTANCE
                    }
                }
            }
        } else {
            viewModelScope.launch(dispatcherIO) {
                (savingsRepository.putSavingAccountFilter(accountList) as Flow<Resource<*>>).collect {
                    when (it.status) {
                        Status.LOADING -> {
                            mutableFilterStateFlow.value = SavingAccountsDataState.LoadingResult.INSTANCE
                        }
                        else -> mutableFilterStateFlow.value = SavingAccountsDataState.IdleResult.INSTANCE
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the UI state is loaded. The list is rebuilt as all SavingAccountDto
     * entries followed by the sub-accounts: for example, [Sub(A,1), X, Sub(A,2)] with (A,2)
     * becomes [X, Sub(A,1), Sub(A,2) loading]. When no sub-account matches, edited is null,
     * nothing is replaced, and the data is reissued with only that reordering.
     */
    fun setSubAccountLoading(accountId: String, subAccountId: String, isLoading: Boolean) {
        (mutableSavingAccountsStateFlow.value.uiState as? SavingAccountsUIState.LoadedState)?.let { loadedState ->
            val selectedAccount = loadedState.accountsDto.accounts.filterIsInstance<SavingAccounts.SavingAskSubAccounts>().find { it.accountId == accountId && it.subAccountId == subAccountId }
            val edited = selectedAccount?.copy(ssoLoading = isLoading)
            val newAccounts = loadedState.accountsDto.accounts.filterIsInstance<SavingAccounts.SavingAskSubAccounts>().replaceWhere(edited) { this?.accountId == accountId && this?.subAccountId == subAccountId }.filterNotNull()
            val newResponse = loadedState.accountsDto.copy(accounts = loadedState.accountsDto.accounts.filterIsInstance<SavingAccounts.SavingAccountDto>() + newAccounts)
            mutableSavingAccountsStateFlow.value = mutableSavingAccountsStateFlow.value.copy(mutableSavingAccountsStateFlow.value.ssoState, loadedState.copy(newResponse))
        }
    }
}
