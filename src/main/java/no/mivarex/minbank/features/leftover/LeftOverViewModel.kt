/*
 * Builds the left-over screen state for the one account whose number comes from saved state.
 * Loading runs as a chain: the account balances are loaded, the matching account's prediction is
 * loaded, and then that prediction's pending payments are loaded. Each stage writes to
 * balanceState or syreTo, and uiState combines the two. Navigation events go out separately
 * through a channel exposed as eventFlow. A refresh runs the same chain again with forceRefresh
 * set to true.
 */
package no.mivarex.minbank.features.leftover

import account.balance.AccountBalanceLoader
import account.balance.AccountFilter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import flags.LeftOverNavigationToggle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import syreto.PaymentsLeftOverTopState
import syreto.PaymentsMapper
import syreto.PaymentsNavigation
import syreto.PaymentsUiState
import syreto.PendingSyreTo
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentItemMapper
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.HeroDto
import no.mivarex.minbank.models.dto.PendingPaymentDto
import status.Resource
import app.payment2.PendingPaymentRepository
import phone.ValueHolder
import balance.prediction.RalriNexRepository
import app.resources.ResourceProvider
import app.store.ItemStateStore

/**
 * dispatcherIo runs all loading work, while the navigation sends use viewModelScope's default
 * dispatcher.
 */
internal class LeftOverViewModel(
    private val ralriNexRepository: RalriNexRepository,
    private val internalAccountsWithBalancesUseCase: AccountBalanceLoader,
    private val paymentsRepository: PendingPaymentRepository,
    private val pendingPaymentsHelpers: PendingPaymentItemMapper,
    savedStateHandle: SavedStateHandle,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher,
    private val featureTogglingService: ItemStateStore,
) : ViewModel() {

    /**
     * A null value means no account was chosen, so init sets EmptyLeftOverTop and loads nothing.
     */
    private val accountNumber: String? = savedStateHandle["accountNumber"]

    /**
     * Holds the top-of-screen state. The loaders set NoLeftOverTop while loading, EmptyLeftOverTop
     * on errors or when no match is found, and LeftOverTopInformation once a prediction is mapped.
     */
    private val balanceState = MutableStateFlow<PaymentsLeftOverTopState>(PaymentsLeftOverTopState.NoLeftOverTop.INSTANCE)
    /**
     * Holds the pending-payments state, written only by loadPendingPayments; it keeps its last
     * value when the top state changes.
     */
    private val syreTo = MutableStateFlow<PendingSyreTo>(PendingSyreTo.PendingRefreshingState.INSTANCE)

    /**
     * Pending payments only reach the UI inside Success. With any other top state, syreTo
     * is still tracked but not shown. Eager sharing starts collecting at construction, so updates
     * made in init are not lost before a collector attaches.
     */
    val uiState: StateFlow<PaymentsUiState> = combine(balanceState, syreTo) { leftOverTop, pendingPayments ->
        when (leftOverTop) {
            is PaymentsLeftOverTopState.LeftOverTopInformation ->
                PaymentsUiState.Success(
                    leftOverTop,
                    pendingPayments
                )
            // NoLeftOverTop is matched against its singleton instance, so EmptyLeftOverTop and
            // every other non-information state falls through to LoadingState.
            PaymentsLeftOverTopState.NoLeftOverTop.INSTANCE -> PaymentsUiState.EmptyState.INSTANCE
            else -> PaymentsUiState.LoadingState.INSTANCE
        }
    }.stateIn(viewModelScope + dispatcherIo, SharingStarted.Eagerly, PaymentsUiState.EmptyState.INSTANCE)

    /**
     * Created with no capacity, so send suspends until a collector of eventFlow takes the event,
     * and each event reaches only one collector.
     */
    private val eventChannel =
        Channel<PaymentsNavigation>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // The first load uses forceRefresh false, so hidden accounts are left out of the account
        // filter.
        viewModelScope.launch(dispatcherIo) {
            if (accountNumber == null) {
                balanceState.update {
                    PaymentsLeftOverTopState.EmptyLeftOverTop.INSTANCE
                }
            } else {
                fetchInternalAccounts(forceRefresh = false)
            }
        }
    }

    /**
     * Launched as its own coroutine so that fetchInternalAccounts can keep collecting balance
     * updates while this prediction flow runs.
     */
    private fun loadRalriNex(accountWithBalance: AccountWithBalance, forceRefresh: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            (ralriNexRepository.getRalriNexFor(forceRefresh, listOf(accountWithBalance.account)) as Flow<Resource<HeroDto>>).collect { result ->
                when (result.status) {
                    // A failed prediction hides the top section the same way a missing account
                    // does.
                    Status.ERROR -> {
                        balanceState.update {
                            PaymentsLeftOverTopState.EmptyLeftOverTop.INSTANCE
                        }
                    }

                    Status.LOADING -> {
                        balanceState.update {
                            PaymentsLeftOverTopState.NoLeftOverTop.INSTANCE
                        }
                    }

                    // Both success kinds are treated alike; PARTIAL_SUCCESS data is used as if it
                    // were complete.
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        // A result without data leaves the current state untouched
                        val predictionData = result.data
                        if (predictionData != null) {
                            // Takes the prediction whose accountNumber equals this account's. For
                            // example, with predictions for two accounts, only the one for this
                            // account is kept; a null predictions list or no match leads to
                            // EmptyLeftOverTop.
                            val prediction = predictionData.predictions?.firstOrNull { it.accountNumber == accountWithBalance.account.accountNumber }
                            if (prediction != null) {
                                val finalState =
                                    PaymentsMapper.createLeftOverTopInformation(prediction, accountWithBalance, applicationContextService)
                                // The top state is set before pending payments are requested, so
                                // the UI is already Success with the old syreTo value while those
                                // load.
                                balanceState.update {
                                    finalState
                                }
                                // This is a suspend call inside collect, so the next prediction
                                // result is handled only after the pending-payments flow has
                                // finished.
                                loadPendingPayments(prediction.pendingPaymentIds as List<String>?, accountWithBalance.account.accountNumber, forceRefresh)
                            } else {
                                balanceState.update {
                                    PaymentsLeftOverTopState.EmptyLeftOverTop.INSTANCE
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun fetchInternalAccounts(forceRefresh: Boolean) {
        // includeHidden follows forceRefresh, so only a refresh also takes in hidden accounts;
        // every AccountCategory value is requested with balances.
        val filter = AccountFilter(
            includeHidden = forceRefresh,
            accountCategory = AccountCategory.values().toList(),
            fetchBalance = true
        )

        internalAccountsWithBalancesUseCase.loadBalances(filter).collect { result ->
            when (result.status) {
                Status.ERROR -> {
                    balanceState.update {
                        PaymentsLeftOverTopState.EmptyLeftOverTop.INSTANCE
                    }
                }

                Status.LOADING -> {
                    balanceState.update {
                        PaymentsLeftOverTopState.NoLeftOverTop.INSTANCE
                    }
                }

                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    // Finds the account by the number from saved state; a null data list gives
                    // null, just like no match.
                    val accountWithBalance = result.data?.firstOrNull { it.account.accountNumber == accountNumber }
                    // There are three outcomes here: no matching account sets EmptyLeftOverTop; an
                    // account with a null balance leaves the state as it is, often NoLeftOverTop
                    // from LOADING; an account with a balance goes on to load its prediction.
                    if (accountWithBalance?.balance == null) {
                        if (accountWithBalance == null) {
                            balanceState.update {
                                PaymentsLeftOverTopState.EmptyLeftOverTop.INSTANCE
                            }
                        }
                    } else {
                        loadRalriNex(accountWithBalance, forceRefresh)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Null or empty ids set PendingEmptyState without calling the repository.
     */
    private suspend fun loadPendingPayments(pendingPaymentIds: List<String>?, account: String, forceRefresh: Boolean) {
        if (pendingPaymentIds.isNullOrEmpty().not()) {
            (paymentsRepository.fetchPendingPaymentsByIds(pendingPaymentIds, account, forceRefresh) as Flow<Resource<List<PendingPaymentDto>>>).collect { pendingLeftOversResult ->
                when (pendingLeftOversResult.status) {
                    // An error sets PendingLoadingState, the same state an empty successful result
                    // gives below.
                    Status.ERROR -> {
                        syreTo.update {
                            PendingSyreTo.PendingLoadingState.INSTANCE
                        }
                    }

                    Status.LOADING -> {
                        syreTo.update {
                            PendingSyreTo.PendingRefreshingState.INSTANCE
                        }
                    }

                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        val pendingLeftOversList = pendingLeftOversResult.data
                        if (pendingLeftOversList.isNullOrEmpty().not()) {
                            // Groups the payments by date using the item mapper, then wraps the
                            // groups in a ValueHolder for the Payments state.
                            val groupedList = PaymentsMapper.groupPendingPaymentsByDate(pendingLeftOversList, pendingPaymentsHelpers)
                            syreTo.update {
                                PendingSyreTo.Payments(ValueHolder(groupedList))
                            }
                        } else {
                            syreTo.update {
                                PendingSyreTo.PendingLoadingState.INSTANCE
                            }
                        }
                    }

                    else -> {}
                }
            }
        } else {
            syreTo.update {
                PendingSyreTo.PendingEmptyState.INSTANCE
            }
        }
    }

    /**
     * Passes the three identifiers through unchanged in a NavigateToAccount event.
     */
    fun emitProviderSelection(accountIdentifier: String, providerType: String, providerId: String) {
        viewModelScope.launch {
            eventChannel.send(
                PaymentsNavigation.NavigateToAccount(accountIdentifier, providerType, providerId)
            )
        }
    }

    /**
     * Sends only NavigateClosed and reloads nothing; reloading is done by forceRefreshAccounts.
     */
    fun emitRefresh() {
        viewModelScope.launch {
            eventChannel.send(PaymentsNavigation.NavigateClosed.INSTANCE)
        }
    }

    /**
     * Runs the whole chain again with forceRefresh true, which includes hidden accounts and passes
     * true on to the prediction and pending-payment repositories.
     */
    fun forceRefreshAccounts() {
        viewModelScope.launch(dispatcherIo) {
            fetchInternalAccounts(forceRefresh = true)
        }
    }

    // The screen's callbacks (LeftOverFragment), each the event or load above that it stands for.

    /** An account of the prediction opens its details. */
    fun onAccountClicked(accountIdentifier: String, providerType: String, providerId: String) =
        emitProviderSelection(accountIdentifier, providerType, providerId)

    /** The top bar's navigation: back, or retry while the navigation toggle is off. */
    fun onBackNavigationClicked() = emitFeatureToggleState()

    /** The top bar's second action closes the screen. */
    fun onSettingsClicked() = emitRefresh()

    /** Pull to refresh, or a result from a screen opened from here: everything is loaded again. */
    fun onRefresh() = forceRefreshAccounts()

    /**
     * Reads the navigation toggle each time it is called: when it is on, the event is
     * NavigateBack, otherwise NavigateRetry.
     */
    fun emitFeatureToggleState() {
        viewModelScope.launch {
            val navigationState = if (featureTogglingService.load(LeftOverNavigationToggle)) {
                PaymentsNavigation.NavigateBack.INSTANCE
            } else {
                PaymentsNavigation.NavigateRetry.INSTANCE
            }
            eventChannel.send(navigationState)
        }
    }
}
