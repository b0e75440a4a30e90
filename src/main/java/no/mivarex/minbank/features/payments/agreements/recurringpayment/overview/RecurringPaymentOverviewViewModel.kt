/*
 * Loads standing orders and turns them into screen state and one-off navigation events for the
 * recurring payments overview. Construction starts a load from the source while it reads two
 * feature toggles once to build the initial state. Every emission from the orders flow goes
 * through StandingOrdersCollector, which caches the last data seen and writes a mapped ListState
 * into the shared state flow. Click handlers push events into a buffered channel, and onItemClick
 * resolves ids against the cached orders.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flags.NewPaymentToggle
import app.flags.NewTransferToggle
import app.payment.model.PaymentAction
import app.payment.model.PaymentScreenState
import app.payment.model.ListState
import app.payment.model.StandingOrderListMapper.hasData
import app.payment.model.StandingOrderListMapper.isFinished
import app.payment.model.StandingOrderListMapper.toListState
import app.resources.ResourceProvider
import app.store.ItemStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.minbank.models.dto.StandingOrderDto
import payments.StandingOrdersFlow
import status.Resource

internal class RecurringPaymentOverviewViewModel(
    private val applicationContextService: ResourceProvider,
    private val loadStandingOrdersUseCase: StandingOrdersFlow,
    private val featureTogglingService: ItemStateStore,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Stays null until an emission passes hasData, so onItemClick sends nothing before the first
     * data arrives.
     */
    private var standingOrders: List<StandingOrderDto>? = null

    /**
     * trySend never suspends; once the default buffer is full it fails and the event is dropped,
     * and receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<PaymentAction>(Channel.BUFFERED)

    val eventFlow: Flow<PaymentAction>
        get() = events.receiveAsFlow()

    /**
     * The toggles are read only here, and the `as Boolean` casts throw ClassCastException if the
     * store returns anything else.
     */
    private val state = MutableStateFlow(
        PaymentScreenState(
            ListState.Loading,
            featureTogglingService.load(NewTransferToggle) as Boolean,
            featureTogglingService.load(NewPaymentToggle) as Boolean,
            false,
        )
    )

    val uiState: StateFlow<PaymentScreenState> = state

    init {
        // The first load runs with cache not permitted and with the refresh flag off.
        loadStandingOrders()
    }

    private fun updateState(updatedPaymentState: ListState, isRefresh: Boolean) {
        // Keeps both toggle flags from the current state and replaces only the list state and
        // refresh flag.
        state.update { it.copy(updatedPaymentState, it.isNewTransferEnabled, it.isNewPaymentEnabled, isRefresh) }
    }

    fun onBackClick() {
        viewModelScope.launch {
            events.trySend(PaymentAction.DismissAction.INSTANCE)
        }
    }

    fun onNewPaymentClick() {
        viewModelScope.launch {
            events.trySend(PaymentAction.RetryAction.INSTANCE)
        }
    }

    fun onNewTransferClick() {
        viewModelScope.launch {
            events.trySend(PaymentAction.RefreshAction.INSTANCE)
        }
    }

    fun onItemClick(itemId: String) {
        viewModelScope.launch {
            val item = standingOrders?.find { it.agreementId == itemId }
            if (item != null) {
                events.trySend(PaymentAction.NavigateToDetails(item.agreementId))
            }
        }
    }

    /**
     * Shows Loading with the refresh flag set right away. The collector is built with isRefresh
     * false, so its first emission clears that flag.
     */
    fun onRefresh() {
        updateState(ListState.Loading, isRefresh = true)
        loadStandingOrders(true, false)
    }

    fun loadStandingOrders(isCachePermitted: Boolean = false, isRefresh: Boolean = false) {
        // collect suspends until the flow completes. Each call launches its own coroutine, and
        // none of these cancel an earlier one, so overlapping loads all write to the same state.
        viewModelScope.launch(dispatcherIo) {
            loadStandingOrdersUseCase.observeStandingOrders(isCachePermitted, null).collect(
                StandingOrdersCollector(this@RecurringPaymentOverviewViewModel, isRefresh)
            )
        }
    }

    // Keeps the latest loaded orders and maps each emission to the screen state.
    private class StandingOrdersCollector(
        private val model: RecurringPaymentOverviewViewModel,
        private val isRefresh: Boolean
    ) : FlowCollector<Resource<List<StandingOrderDto>>> {

        /**
         * The cache is updated only when hasData holds, so a later emission without data keeps the
         * last orders clickable. The refresh flag stays on only while isRefresh is true and the
         * value is not finished.
         */
        override suspend fun emit(value: Resource<List<StandingOrderDto>>) {
            if (hasData(value)) {
                model.standingOrders = value.data
            }
            val resources = model.applicationContextService
            model.updateState(
                toListState(value, resources),
                isRefresh && !isFinished(value)
            )
        }
    }
}
