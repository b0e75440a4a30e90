/*
 * Shows paged invoices as carousel cards and lets the user pay them from the card button.
 * loadInvoices feeds pages from the paging use case through a combine with _approvalFlow, so each
 * page is mapped to card models using the current approval state, and invoiceDtoCache is filled by
 * eInvoiceId as it goes. observeUi rebuilds the bottom bar state on every paged emission. A card
 * click either emits a selection event or starts approveInvoice, whose payment results update
 * _approvalFlow and so re-map the cards; on success a poster check runs and the list reloads.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose

import app.agreement.api.AgreementApi
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.items.EpoxyCompose
import app.constants2.AttributeIds
import flags.InvoiceSelectionFlag
import app.icon.TintedIcon
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.compose.components.button.IconState
import no.mivarex.minbank.features.eInvoice.EInvoicePosterCheck
import no.mivarex.minbank.models.dto.InvoiceDto
import status.Resource
import no.mivarex.minbank.models.dto.toInvoicePaymentRequest
import app.resources.ResourceProvider
import app.store.ItemStateStore
import app.invoice.usecases.InvoicesPagingUseCase
import app.invoice.usecases.PayInvoiceUseCase

class InvoiceCarouselCardsViewModel(
    private val approveInvoiceUseCase: PayInvoiceUseCase,
    private val getPaginatedInvoicesUseCase: InvoicesPagingUseCase,
    private val agreementRepository: AgreementApi,
    private val applicationContext: ResourceProvider,
    private val sharedPreferences: SharedPreferences,
    private val dispatcherIo: CoroutineDispatcher,
    private val featureTogglingService: ItemStateStore,
    private val multilogger: AnalyticsLogger
) : ViewModel() {

    /**
     * Holds the state of only one invoice at a time; setting it for one id replaces the state of
     * any previous id.
     */
    private val _approvalFlow = MutableStateFlow(InvoiceApprovalState())
    private val _pagedInvoices = MutableStateFlow<PagingData<UiInvoicePagingDataItem>>(PagingData.from(listOf()))

    private val _buttonCache = MutableStateFlow(BottomBarState(emptyList()))
    /**
     * trySend never suspends on this buffered channel, so an event is dropped if the buffer is
     * full.
     */
    private val events = Channel<CarouselEvent>(Channel.BUFFERED)

    /**
     * Keyed by eInvoiceId and filled only as pages pass through the map in loadInvoices, so a
     * lookup misses until that invoice's page has been mapped.
     */
    private val invoiceDtoCache = mutableMapOf<String, InvoiceDto>()
    private val _isButtonDisabled = MutableStateFlow(false)
    private val _makingAPurchase = MutableStateFlow(false)

    /**
     * observeUi collects a StateFlow, which emits its current value at once, so the bottom bar is
     * built even before the first page arrives.
     */
    init {
        loadInvoices()
        observeUi()
    }

    /**
     * Sends nothing when the flag is off or when the id has no cached DTO.
     */
    private fun emitInvoiceSelected(id: String) {
        val dto = invoiceDtoCache[id]
        if (featureTogglingService.load(InvoiceSelectionFlag)) {
            dto?.let { events.trySend(CarouselEvent.InvoiceSelected(it)) }
        }
    }

    /**
     * The trailing lambda writes the value reported by the cards into _makingAPurchase, retrying
     * until no other writer has changed it between the read and the write.
     */
    private fun buildCardsUiState() = getInvoiceCarouselCardsEpoxy(
        invoices = _pagedInvoices,
        onButtonClick = { id ->
            val isActionRequired = invoiceDtoCache[id]?.isActionRequired == true
            if (isActionRequired) {
                // Invoices that need user action open the selection flow instead of being paid
                // straight from the card.
                emitInvoiceSelected(id)
            } else {
                approveInvoice(id)
            }
        },
        onCardClick = ::emitInvoiceSelected,
        onRetry = ::resetAndReload,
        forceShowingShimmer = _isButtonDisabled,
        isAddedState = _makingAPurchase
    ) { it ->
        do {
            val old = _makingAPurchase.value
            val setVal = _makingAPurchase.compareAndSet(old, it)
        } while (!setVal)
    }

    /**
     * The StateFlow never completes, so this collector runs until viewModelScope is cancelled and
     * rebuilds the bottom bar for each new PagingData.
     */
    private fun observeUi() {
        viewModelScope.launch(dispatcherIo) {
            getPagedInvoicesFlow()
                .onEach {
                    do {
                        val old = _buttonCache.value
                        val setVal = _buttonCache.compareAndSet(old, old.copy(listOf(buildCardsUiState())))
                    } while (!setVal)
                }
                .collect()
        }
    }

    private fun logApprovalClick() {
        multilogger.logAnalyticEvent(
            LogEntry.AnalyticEvent.EventType.STATUS,
            LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            "approved_by",
            "card_button"
        )
    }

    private fun setErrorState(id: String) {
        _approvalFlow.value = InvoiceApprovalState(
            invoiceId = id,
            buttonState = IconState.Failed(TintedIcon(AttributeIds.ICON_ERROR, null))
        )
    }

    private fun setLoadingState(id: String) {
        _approvalFlow.value = InvoiceApprovalState(invoiceId = id, buttonState = IconState.Loading)
    }

    private fun setSuccessState(id: String) {
        _approvalFlow.value = InvoiceApprovalState(
            invoiceId = id,
            buttonState = IconState.Success(TintedIcon(AttributeIds.ICON_SUCCESS, null))
        )
    }

    /**
     * The loading state is set synchronously, so the card shows progress before the coroutine
     * starts.
     */
    fun approveInvoice(invoiceId: String) {
        _isButtonDisabled.value = false
        setLoadingState(invoiceId)
        viewModelScope.launch(dispatcherIo) {
            // With no cached DTO or no payment request, the coroutine ends without logging or
            // calling the use case.
            val invoice = invoiceDtoCache[invoiceId] ?: return@launch
            val request = invoice.toInvoicePaymentRequest() ?: return@launch
            logApprovalClick()
            approveInvoiceUseCase.map(
                PayInvoiceUseCase.Params(
                    request,
                    invoice.customerId
                )
            ).collect { resource ->
                when ((resource as Resource<*>).status) {
                    // A partial success is treated like a full success, which also triggers the
                    // poster check and the reload.
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        setSuccessState(invoiceId)
                        checkAgreement(invoice)
                    }
                    Status.ERROR -> setErrorState(invoiceId)
                    Status.LOADING -> setLoadingState(invoiceId)
                    else -> {}
                }
            }
        }
    }

    /**
     * A new poster check is built on every call, and the list is reloaded whether or not the
     * poster is shown.
     */
    fun checkAgreement(invoice: InvoiceDto) {
        viewModelScope.launch(dispatcherIo) {
            val posterCheck = EInvoicePosterCheck(
                agreementRepository = agreementRepository,
                sharedPreferences = sharedPreferences
            )
            posterCheck.shouldShowPoster { shouldShow ->
                if (shouldShow) events.trySend(CarouselEvent.PosterShown(invoice))
                resetAndReload()
            }
        }
    }
    fun getPagedInvoicesFlow(): StateFlow<PagingData<UiInvoicePagingDataItem>> = _pagedInvoices

    /**
     * The cache is cleared before the new collection starts, and the pages that arrive fill it
     * again.
     */
    fun loadInvoices(showLoginPrompt: Boolean = false) {
        invoiceDtoCache.clear()
        viewModelScope.launch(dispatcherIo) {
            val pager = (getPaginatedInvoicesUseCase.pagedInvoices(showLoginPrompt) as Flow<PagingData<InvoiceDto>>)
                .distinctUntilChanged()
                .cachedIn(viewModelScope)

            // Combine re-emits when either side changes, so a new approval state re-maps the
            // latest cached page data and the affected card redraws without a new network load.
            pager.combine(_approvalFlow) { pagingData, state ->
                pagingData.map { dto ->
                    invoiceDtoCache[dto.eInvoiceId] = dto
                    dto.toCardModel2(
                        applicationContext = applicationContext,
                        invoiceApprovalState = state
                    )
                }
            }.collect { _pagedInvoices.value = it }
        }
    }

    /**
     * receiveAsFlow hands each event to only one collector, even if several collect it.
     */
    fun getEventsFlow() = events.receiveAsFlow()
    fun getButtonsFlow(): StateFlow<BottomBarState> = _buttonCache

    fun resetAndReload() {
        _isButtonDisabled.value = false
        loadInvoices(true)
    }

    /**
     * The shimmer is forced only when more than one invoice is cached, so with 3 it is true and
     * with 1 or 0 it is false; the reload then clears the cache.
     */
    fun refreshCardsUi() {
        _isButtonDisabled.value = invoiceDtoCache.size > 1
        do {
            val old = _buttonCache.value
            val new = old.copy(listOf(buildCardsUiState()))
            val setVal = _buttonCache.compareAndSet(old, new)
        } while (!setVal)
        loadInvoices(true)
    }
}
