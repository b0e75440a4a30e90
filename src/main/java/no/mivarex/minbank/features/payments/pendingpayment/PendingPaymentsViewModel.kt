package no.mivarex.minbank.features.payments.pendingpayment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.card.epoxy.MessageWithButtonModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder
import app.constants2.SlotConstants
import app.items.EpoxyCompose
import app.items.SectionHeader
import app.payment2.PendingPaymentRepository
import app.resources.ResourceProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import no.mivarex.minbank.R
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PendingPaymentDto
import payments.PaymentListItem
import payments.PaymentsOverviewLoader
import saml.SsoService
import status.RequestState
import status.Resource

/*
 * Written from its callers (the Payments tab, the payment flow's fragments, the pending invoices
 * screen): the activity-wide state of the pending payments and invoices. It loads the Payments
 * tab's list through [PaymentsOverviewLoader] and the pending payments through the
 * [PendingPaymentRepository], and runs the actions on one pending payment (edit, stop, reactivate,
 * delete) as LiveData of the repository's resources. [pendingPaymentItems] turns the tab's
 * parameters into the rows of its list (PendingPaymentListController).
 */
class PendingPaymentsViewModel(
    private val pendingPaymentRepository: PendingPaymentRepository,
    private val paymentsOverviewLoader: PaymentsOverviewLoader,
    private val itemMapper: PendingPaymentItemMapper,
    private val resourceProvider: ResourceProvider,
    private val ssoService: SsoService,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /** How the list's rows describe an item: by its date or by its account. */
    enum class FilterChip { BY_DATE, BY_ACCOUNT }

    /** The two actions of the list's forwarded-invoices notice. */
    sealed class PendingPaymentAction {
        /** Open the forwarded invoices. */
        class Primary : PendingPaymentAction()

        /** Open the pending payments. */
        object Secondary : PendingPaymentAction()
    }

    /**
     * What the Payments tab's list is built from: its items, the row callbacks, the count of
     * pending payments, the loading state and the error messages of a partial load.
     */
    class PendingPaymentItemListParameters(
        var pendingItems: List<PaymentListItem>,
        val pendingItemBinder: (PaymentListItem, View) -> Unit,
        val invoiceBinder: (PaymentListItem, View) -> Unit,
        val invoiceStatusBinder: (PaymentListItem, View) -> Unit,
        var pendingCount: Int,
        var loadingState: LoadingState,
        val actionButtonClick: () -> Unit,
        val settingsButtonClick: () -> Unit,
    ) {
        var pendingPaymentsErrorMessage: String? = null
        var pendingInvoicesErrorMessage: String? = null

        /** The row's click, under the name the item mapper reads. */
        val itemClickListener: (PaymentListItem, View) -> Unit get() = pendingItemBinder

        /** An invoice's primary button (its actions). */
        val primaryButtonClickListener: (PaymentListItem, View) -> Unit get() = invoiceBinder

        /** An invoice's secondary button (its status). */
        val secondaryButtonClickListener: (PaymentListItem, View) -> Unit get() = invoiceStatusBinder
    }

    var pendingPaymentsParameters: PendingPaymentItemListParameters? = null

    var currentFilter: FilterChip = FilterChip.BY_DATE

    private val pendingPayments = MutableLiveData<Resource<List<PendingPaymentDto>>>()
    private val pendingPaymentsCount = MutableLiveData<Resource<List<PendingPaymentDto>>>()
    private val allPayments = MutableLiveData<Resource<List<PaymentListItem>>>()
    private val actions = MutableSharedFlow<PendingPaymentAction>(extraBufferCapacity = 1)

    private var pendingPaymentsJob: Job? = null
    private var pendingPaymentsCountJob: Job? = null
    private var allPaymentsJob: Job? = null

    fun pendingPaymentsStatus(): LiveData<Resource<List<PendingPaymentDto>>> = pendingPayments

    fun pendingPaymentsCountStatus(): LiveData<Resource<List<PendingPaymentDto>>> = pendingPaymentsCount

    fun allPaymentsStatus(): LiveData<Resource<List<PaymentListItem>>> = allPayments

    fun pendingPaymentActions(): SharedFlow<PendingPaymentAction> = actions

    /** Emits one of the notice's actions to the tab that collects them. */
    fun onPendingPaymentAction(action: PendingPaymentAction) {
        actions.tryEmit(action)
    }

    /** Loads the pending payments, from the cache when it holds them. */
    fun loadPendingPayments() {
        pendingPaymentsJob?.cancel()
        pendingPaymentsJob = collectInto(pendingPaymentRepository.loadPendingPayments(false), pendingPayments)
    }

    /** Loads the pending payments from the server (a payment was registered for a later date). */
    fun fetchPendingPayments() {
        pendingPaymentsJob?.cancel()
        pendingPaymentsJob = collectInto(pendingPaymentRepository.loadPendingPayments(true), pendingPayments)
        loadPendingPaymentsCount(true)
    }

    /** Loads the pending payments whose number the list's header shows. */
    fun loadPendingPaymentsCount(forceRefresh: Boolean = false) {
        pendingPaymentsCountJob?.cancel()
        pendingPaymentsCountJob =
            collectInto(pendingPaymentRepository.loadPendingPayments(forceRefresh), pendingPaymentsCount)
    }

    /** Loads the tab's whole list: invoices first, then the pending payments. */
    fun loadAllPayments(forceRefresh: Boolean = false) {
        allPaymentsJob?.cancel()
        allPaymentsJob = viewModelScope.launch(dispatcherIo) {
            paymentsOverviewLoader.observeOverview(forceRefresh, null).collect { allPayments.postValue(it) }
        }
    }

    /** Reloads the tab's whole list from the server (pull to refresh). */
    fun refreshPayments() {
        loadAllPayments(true)
    }

    /** Drops the last list result, so that the next one comes from a new load. */
    fun resetSyreTo() {
        allPaymentsJob?.cancel()
        allPayments.value = Resource.loading()
    }

    /** Reloads everything from the server after a pending payment was changed. */
    fun refresh() {
        fetchPendingPayments()
        refreshPayments()
    }

    /** Makes the next load ask the server again. */
    fun refreshRepository() {
        pendingPaymentRepository.clearCache()
    }

    fun deletePayment(paymentId: String): LiveData<Resource<Any?>> =
        result(pendingPaymentRepository.deletePendingPayment(paymentId))

    /** Stops a recurring pending payment. */
    fun removePayment(paymentId: String, state: PaymentFlowUIState): LiveData<Resource<Any?>> =
        result(pendingPaymentRepository.stopPendingPayment(paymentId, state))

    /** Sends a stopped pending payment again (over the limit when the state says so). */
    fun payNow(paymentId: String, state: PaymentFlowUIState): LiveData<Resource<Any?>> =
        result(pendingPaymentRepository.reactivatePendingPayment(paymentId, state))

    fun editPendingPayment(paymentId: String, state: PaymentFlowUIState): LiveData<Resource<Any?>> =
        result(pendingPaymentRepository.editPendingPayment(paymentId, state))

    /** Saves a recurring transfer's changes. */
    fun updatePendingPayment(paymentId: String, state: PaymentFlowUIState): LiveData<Resource<Any?>> =
        result(pendingPaymentRepository.editPendingPayment(paymentId, state))

    /** Saves a fixed saving's changes. */
    fun getPaymentFlowUpdates(paymentId: String, state: PaymentFlowUIState): LiveData<Resource<Any?>> =
        result(pendingPaymentRepository.editPendingPayment(paymentId, state))

    /** Signs a pending invoice payment with its changes. */
    fun signPendingPayment(paymentId: String, state: PaymentFlowUIState): LiveData<Resource<Any?>> =
        result(pendingPaymentRepository.editPendingPayment(paymentId, state))

    /**
     * The rows of the tab's list: a header with the number of pending payments and the settings
     * button, the info box, the notes of a partial load, then each invoice and payment with its
     * separator (a shimmer while loading, a retry note when the count failed).
     */
    fun pendingPaymentItems(): List<CarouselDefaults> {
        val parameters = pendingPaymentsParameters ?: return emptyList()
        val items = mutableListOf<CarouselDefaults>(
            SectionHeader(
                id = resourceProvider.getQuantityString(R.plurals.pendingPaymentsCount, parameters.pendingCount, parameters.pendingCount),
                showLoader = parameters.loadingState == LoadingState.LOADING,
                textButtonText = resourceProvider.getString2(SlotConstants.settingsTitle),
                textButtonClickListener = parameters.settingsButtonClick,
            ),
            EpoxyCompose("pending_payments_info", null, null, ComposableSingletonsPendingPaymentsViewModel.lambda2),
        )
        if (parameters.loadingState == LoadingState.FAILED) {
            items.add(retryNote(resourceProvider.getString2(R.string.payment_list_error_message), parameters))
        }
        listOfNotNull(parameters.pendingInvoicesErrorMessage, parameters.pendingPaymentsErrorMessage)
            .forEach { items.add(retryNote(it, parameters)) }
        if (parameters.pendingItems.isEmpty()) {
            items.add(
                if (parameters.loadingState == LoadingState.LOADING) ShimmerPlaceholder()
                else MessageWithButtonModel(null, resourceProvider.getString2(SlotConstants.noPendingPaymentsMessage), null)
            )
        }
        var previous: PaymentListItem? = null
        parameters.pendingItems.forEach { item ->
            itemMapper.topSeparatorFor(previous, item)?.let { items.add(it) }
            items.add(itemMapper.toEpoxyModel(item, parameters, currentFilter))
            previous = item
        }
        return items
    }

    /** The rows that replace the whole list when it failed to load: the error and a retry button. */
    fun errorItems(errorCode: Resource.ErrorCode?): List<CarouselDefaults> = listOf(
        MessageWithIcon(
            resourceProvider.getString2(SlotConstants.error_title),
            errorCode?.message ?: resourceProvider.getString2(R.string.payment_list_error_message),
            null,
            resourceProvider.getString2(SlotConstants.retry),
            { pendingPaymentsParameters?.actionButtonClick?.invoke() },
        )
    )

    private fun retryNote(message: String, parameters: PendingPaymentItemListParameters) =
        MessageWithButtonModel(null, message, resourceProvider.getString2(SlotConstants.retry)) { parameters.actionButtonClick() }

    /**
     * The signed-in web address of [path] (the direct-contact payment document): loading first, then
     * the address, or a failure when the session cannot be confirmed. A new LiveData per call.
     */
    fun requestDocumentUrl(path: String): LiveData<RequestState<Pair<Boolean, String>>> {
        val result = MutableLiveData<RequestState<Pair<Boolean, String>>>(RequestState.Loading())
        viewModelScope.launch(dispatcherIo) {
            if (ssoService.isAuthenticated()) {
                result.postValue(RequestState.Success(true to ssoService.getMobileUrl(path)))
            } else {
                result.postValue(RequestState.Failure(IllegalStateException("No valid session for $path")))
            }
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun result(flow: Flow<*>): LiveData<Resource<Any?>> =
        (flow as Flow<Resource<Any?>>).asLiveData(dispatcherIo)

    @Suppress("UNCHECKED_CAST")
    private fun <T> collectInto(flow: Flow<*>, target: MutableLiveData<Resource<T>>): Job =
        viewModelScope.launch(dispatcherIo) {
            flow.collect { target.postValue(it as Resource<T>) }
        }
}
