/*
 * Holds the equities screen state, loading either per-account or per-holding data depending on a
 * filter saved in SharedPreferences. Each loader collects a repository flow on the IO dispatcher,
 * maps each Resource to an EquitiesState and replaces the state flow's value. One-off actions go
 * out through a buffered channel exposed as eventFlow. Loading starts from init, and each loader
 * cancels the previous job.
 */
package no.mivarex.minbank.features.savings.equities

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.equity.EquityRepository
import app.equity.dto.EquityAccountsWithHoldingsDto
import app.equity.dto.EquityHoldingsDto
import app.resources.ResourceProvider
import app.util.ErrorMessages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.links.LinkV2
import sso.links.LinkService
import status.Resource
import kotlin.collections.isNullOrEmpty

class SavingEquitiesViewModel(
    private val savingsRepository: EquityRepository,
    private val linkService: LinkService,
    private val sharedPreferences: SharedPreferences,
    private val epoxyHelper: EquityEpoxyMapper,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as Loading with placeholder items, so collectors see a value before the first
     * repository emission.
     */
    private val state = MutableStateFlow<EquitiesState>(EquitiesState.Loading(epoxyHelper.buildPlaceholder()))
    /**
     * Callbacks send with trySend, which does not suspend; if the buffer is full, the event is
     * dropped.
     */
    private val events = Channel<ViewAction>(Channel.BUFFERED)

    /**
     * Declared before init, so the job that init assigns is not overwritten by this null
     * initializer afterwards.
     */
    private var loadJob: Job? = null

    val eventFlow: Flow<ViewAction>
        get() = events.receiveAsFlow()

    val stateFlow: StateFlow<EquitiesState>
        get() = state

    private fun buildStateFromAccount(resource: Resource<EquityAccountsWithHoldingsDto>): EquitiesState {
        // Computed for every status but used only by Error. With no errorCode it is empty, so a
        // successful response with no accounts yields Error("").
        val errMsg = resource.errorCode?.let {
            ErrorMessages.formatErrorWithService(
                it,
                applicationContextService,
                true
            )
        } ?: ""

        return when (resource.status) {
            Status.LOADING -> EquitiesState.Loading(epoxyHelper.buildPlaceholder())
            Status.SUCCESS -> {
                val equityAccounts = resource.data
                // A success with null data, or with a null or empty account list, is shown as an
                // error rather than an empty list.
                if (equityAccounts == null || equityAccounts.accounts.isNullOrEmpty()) { EquitiesState.Error(errMsg) }
                else {
                    // The two lambdas passed to the mapper are how list items raise
                    // LoadingDismissed and ErrorDismissed on the event channel.
                    val list = epoxyHelper.buildEquityListItems(
                        equityAccounts,
                        {_->events.trySend(ViewAction.LoadingDismissed)},
                        {events.trySend(ViewAction.ErrorDismissed)}
                    )
                    EquitiesState.EquityList(list, equityAccounts.totalAmount, equityAccounts.totalUnrealizedProfit)
                }
            }
            else -> EquitiesState.Error(errMsg)
        }
    }

    private fun buildStateFromHoldings(resource: Resource<EquityHoldingsDto>): EquitiesState {
        val errMsg = resource.errorCode?.let {
            ErrorMessages.formatErrorWithService(
                it,
                applicationContextService,
                true
            )
        } ?: ""

        return when (resource.status) {
            Status.LOADING -> EquitiesState.Loading(epoxyHelper.buildPlaceholder())
            Status.SUCCESS -> {
                val equityHoldings = resource.data
                // Mirrors the account path: missing or empty holdings become Error with the
                // formatted message.
                if (equityHoldings == null || equityHoldings.holdings.isNullOrEmpty()) { EquitiesState.Error(errMsg) }
                else {
                    val list = epoxyHelper.buildHoldingsItems(
                        equityHoldings,
                        {_->events.trySend(ViewAction.LoadingDismissed)},
                        {events.trySend(ViewAction.ErrorDismissed)}
                    )
                    EquitiesState.EquityList(list,
                        equityHoldings.totalAmount,
                        equityHoldings.totalUnrealizedProfit)
                }
            }
            else -> EquitiesState.Error(errMsg)
        }
    }

    /**
     * Runs after state, events and loadJob are initialized, since the loader needs all three.
     */
    init {
        loadSavedFilter()
    }

    /**
     * Setting this only persists the choice and does not reload. Callers still need to call
     * loadByAccount or loadByEquity.
     */
    var filterType: String
        get() = sharedPreferences.getString("preference_key_equity_filter_type", "filter_by_accounts")?: ""
        set(value) {
            sharedPreferences.edit()
                .putString("preference_key_equity_filter_type", value)
                .apply()
        }

    private fun loadSavedFilter() {
        val saved = sharedPreferences.getString("preference_key_equity_filter_type", "filter_by_accounts")
        // Any stored value other than "filter_by_equity", including the default when the key is
        // missing, loads by account.
        if (saved == "filter_by_equity") loadByEquity()
        else loadByAccount()
    }

    fun loadByAccount() {
        // This collection runs until viewModelScope is cancelled. A later call to either loader
        // cancels it and starts another collector.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcherIO) {
            (savingsRepository.equityAccountsFlow(false) as Flow<Resource<EquityAccountsWithHoldingsDto>>)
                .map { buildStateFromAccount(it) }
                .collect { state.update { _ -> it } }
        }
    }

    fun loadByEquity() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcherIO) {
            (savingsRepository.equityHoldingsFlow(false) as Flow<Resource<EquityHoldingsDto>>)
                .map { buildStateFromHoldings(it) }
                .collect { state.update { _ -> it } }
        }
    }

    /**
     * Each call starts a separate collector that is not tracked by loadJob, so the loaders do not
     * cancel it. Every emitted LinkResource becomes an ItemSelected event.
     */
    fun openWebLinkSso() {
        val params = LinkV2.WebLinkSSO(AttributeIdsF.equitiesWebLink, 0, SlotConstants.equitiesWebLinkText)
        viewModelScope.launch(dispatcherIO) {
            linkService.generate(params).collect {
                events.trySend(ViewAction.ItemSelected(it))
            }
        }
    }

}
