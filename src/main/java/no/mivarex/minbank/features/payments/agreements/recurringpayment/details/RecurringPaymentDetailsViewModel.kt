/*
 * Loads one standing order, chosen by the agreement id in the navigation arguments, and exposes it
 * as a PaymentUiState flow plus a one-off stream of navigation events. Loading collects the
 * standing-orders flow on the IO dispatcher and rewrites the state on every emission. The matched
 * order is cached so the edit event and reload can reuse it. Navigation requests go through a
 * buffered channel that the screen drains via getEvents.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import featureflags.DetailsFeatureToggle
import featureflags.SecondaryDetailsFeatureToggle
import app.store.ItemStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.StandingOrderDto
import payments.StandingOrdersFlow
import status.Resource
import app.standingorder.model.PaymentState
import app.standingorder.model.PaymentStateMapper
import standingorder.PaymentUiState
import app.standingorder.model.StandingOrderEvent

public class RecurringPaymentDetailsViewModel(
    private val applicationContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
    private val loadStandingOrdersUseCase: StandingOrdersFlow,
    private val dispatcherIo: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set only on a success emission. It stays null until a matching agreement id arrives, and
     * goes back to null if a later list lacks it.
     */
    private var standingOrder: StandingOrderDto? = null

    /**
     * Buffered, so trySend can queue events while nothing collects; receiveAsFlow hands each event
     * to only one collector.
     */
    private val eventChannel = Channel<StandingOrderEvent>(Channel.BUFFERED)

    private val mutableState = MutableStateFlow(PaymentUiState(PaymentState.Empty.INSTANCE))
    val state: StateFlow<PaymentUiState> = mutableState

    init {
        // With no agreement id in the arguments nothing is loaded and the state stays Empty.
        RecurringPaymentDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)?.agreementId?.let {
            loadStandingOrder(agreementId = it, forceRefresh = false)
        }
    }

    fun getEvents(): Flow<StandingOrderEvent> = eventChannel.receiveAsFlow()

    fun navigateBack() {
        viewModelScope.launch {
            eventChannel.trySend(StandingOrderEvent.NavigateBack.INSTANCE)
        }
    }

    fun navigateToEditPage() {
        // Does nothing until a load has matched an order, so taps before that are dropped.
        standingOrder?.let { standingOrder ->
            viewModelScope.launch {
                eventChannel.trySend(StandingOrderEvent.NavigateToEditPage(standingOrder))
            }
        }
    }

    private fun loadStandingOrder(agreementId: String, forceRefresh: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            (loadStandingOrdersUseCase.observeStandingOrders(forceRefresh, null) as Flow<Resource<List<StandingOrderDto>>>).collect { value ->
                when (value.status) {
                    // ERROR keeps only the error code, which is null when the resource has no
                    // error object. LOADING shows Empty. Any status not listed leaves the state
                    // unchanged.
                    Status.ERROR -> mutableState.value = PaymentUiState(
                        PaymentState.Error(
                            value.error?.code
                        )
                    )
                    Status.LOADING -> mutableState.value =
                        PaymentUiState(PaymentState.Empty.INSTANCE)

                    Status.SUCCESS,
                    Status.PARTIAL_SUCCESS -> {
                        // With orders A1 and B2 and agreement id B2, the B2 order is mapped. With
                        // id C3, null goes to the mapper together with both toggle values.
                        standingOrder = value.data?.firstOrNull { it.agreementId == agreementId }
                        mutableState.value = PaymentUiState(
                            PaymentStateMapper.toPaymentState(
                                standingOrder,
                                featureTogglingService.load(DetailsFeatureToggle),
                                featureTogglingService.load(SecondaryDetailsFeatureToggle),
                                applicationContextService
                            )
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    public fun reload() {
        // Without a loaded standing order an empty id is used.
        loadStandingOrder(
            agreementId = standingOrder?.agreementId ?: "",
            forceRefresh = true
        )
    }
}
