/*
 * Holds the state behind an e-invoice list screen. It builds a paged flow of invoices from
 * InvoicesPagingSource and wraps the download, URL, approve and load use cases as LiveData that
 * runs on the IO dispatcher. A selection set through setSelection is laid over loaded items by
 * applyApprovalState until clearSelection removes it. refresh invalidates the newest paging
 * source, and it can pass a one-time flag to the source that replaces it.
 */
package no.mivarex.minbank.features.eInvoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.invoice.usecases.DownloadInvoiceUseCase
import app.invoice.usecases.GetInvoiceUrlUseCase
import app.invoice.usecases.GetInvoiceUrlUseCaseParams
import app.invoice.usecases.InvoicesPagingSource
import app.invoice.usecases.LoadInvoiceUseCase
import app.invoice.usecases.LoadInvoicesUseCase
import app.invoice.usecases.PayInvoiceUseCase

import app.agreement.api.AgreementApi
import app.card.epoxy.InvoiceCarouselData
import app.constants2.ApplicationStrings
import app.constants2.SlotConstants
import flags.InvoicePagingToggle
import app.items.SectionHeader
import toggles.InvoicePageSize
import app.resources.ResourceProvider
import app.store.ItemStateStore

import log.Logger

import logging.AnalyticsLogger
import logging.logAnalyticEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.minbank.models.InvoiceApprovalState
import no.mivarex.minbank.models.aws.InvoicePaymentRequest
import no.mivarex.minbank.models.dto.InvoiceDto

class InvoiceViewModel(
    private val applicationContextService: ResourceProvider,
    private val loadInvoicesPageUseCase: LoadInvoicesUseCase,
    private val getInvoiceUseCase: DownloadInvoiceUseCase,
    private val getInvoiceUrlUseCase: GetInvoiceUrlUseCase,
    private val approveInvoiceUseCase: PayInvoiceUseCase,
    private val deleteInvoiceUseCase: LoadInvoiceUseCase,
    private val multilogger: AnalyticsLogger,
    private val dispatcherIo: CoroutineDispatcher,
    val agreementRepository: AgreementApi,
    private val featureTogglingService: ItemStateStore
) : ViewModel() {

    /**
     * These two fields are read only by applyApprovalState, so setSelection must run before items
     * are mapped for the override to show.
     */
    private var selectedInvoice: InvoiceDto? = null
    private var approvalState: InvoiceApprovalState? = null
    private var enabled: Boolean = true
    /**
     * Set only by refresh(true), handed to the next paging source the factory builds, then
     * cleared.
     */
    private var refreshPending: Boolean = false

    /**
     * The most recently built paging source. It stays null until the Pager first collects, and
     * refresh uses it as the target to invalidate.
     */
    private var invoicesState: InvoicesPagingSource? = null

    /**
     * Page size and initial load size both come from the InvoicePageSize toggle, read once when
     * this property is set up, so later toggle changes don't reach this Pager; cachedIn keeps
     * loaded pages across re-collection within viewModelScope.
     */
    val pagingFlow: Flow<PagingData<InvoiceDto>> = Pager(
        config = PagingConfig(
            pageSize = featureTogglingService.load(InvoicePageSize).toInt(),
            prefetchDistance = 5,
            enablePlaceholders = false,
            initialLoadSize = featureTogglingService.load(InvoicePageSize).toInt(),
        ),
        pagingSourceFactory = {
                val ds = InvoicesPagingSource(dispatcherIo, loadInvoicesPageUseCase, featureTogglingService.load(
                    InvoicePagingToggle), refreshPending)
                // A pending refresh is consumed by the next paging source
                refreshPending = false
                invoicesState = ds
                ds
        }
    ).flow.cachedIn(viewModelScope) as Flow<PagingData<InvoiceDto>>

    fun setSelection(invoice: InvoiceDto?, approvalState: InvoiceApprovalState?) {
        this.selectedInvoice = invoice
        this.approvalState = approvalState
    }

    /** The dispatcher its requests run on (the Payments tab's poster check runs its lookup there too). */
    fun getDispatcherIo(): CoroutineDispatcher = dispatcherIo

    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    fun isEnabled() = enabled

    /**
     * With invoiceCount 3 and showTotalNumber true, the count is added to the title id and also
     * used as subHeaderText; with count 1, or showTotalNumber false, the id is the plain title and
     * the subheader is null. The accessibility text always uses the quantity string with the
     * count.
     */
    private fun createHeaderItem(invoiceCount: Int, showTotalNumber: Boolean): SectionHeader {
        val totalNumber = applicationContextService.getFormattedString(SlotConstants.invoicesCount, invoiceCount)
        val isShowTotalNumber = invoiceCount > 1 && showTotalNumber

        return SectionHeader(
            id = applicationContextService.getString(SlotConstants.invoicesTitle).let { text ->
                if (isShowTotalNumber) {
                    "$text $totalNumber"
                } else text
            },
            subHeaderText = if (isShowTotalNumber) totalNumber else null,
            headerAccessibilityText = applicationContextService.getQuantityString(
                ApplicationStrings.invoicesAccessibilityCount,
                invoiceCount,
                invoiceCount
            ),
            showBackground = false,
            showBottomSeparator = false,
            showTopSeparator = false,
        )
    }

    /**
     * The count is the number of items the controller has loaded so far, and passing loadComplete
     * as showTotalNumber keeps it out of the visible title until loading ends; the header always
     * comes before the carousel.
     */
    fun buildItems(
        controller: InvoiceListController,
        loadComplete: Boolean
    ): List<Any> = mutableListOf<Any>().apply {
        add(createHeaderItem(controller.snapshot().items.size, loadComplete))
        add(InvoiceCarouselData("INVOICE_CAROUSEL", controller))
    }

    fun getInvoice(eInvoiceId: String, customerId: String?) = getInvoiceUseCase.map(
        DownloadInvoiceUseCase.Params(
            eInvoiceId,
            customerId,
        )
    ).asLiveData(dispatcherIo)

    fun getInvoiceUrl(eInvoiceId: String, customerId: String?) =
        getInvoiceUrlUseCase.map(GetInvoiceUrlUseCaseParams(eInvoiceId, customerId))
            .asLiveData(dispatcherIo)

    /**
     * The analytic event is logged as soon as this is called, while the use case's flow runs only
     * once the returned LiveData is observed.
     */
    fun approveInvoice(request: InvoicePaymentRequest, customerId: String?, approveOriginAnalytics: String) = run {
        Logger.log("Approving invoice $request")
        multilogger.logAnalyticEvent(
            LogEntry.AnalyticEvent.EventType.STATUS,
            LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            "approved_by",
            approveOriginAnalytics
        )
        approveInvoiceUseCase.map(PayInvoiceUseCase.Params(request, customerId))
            .asLiveData(dispatcherIo)
    }

    /**
     * If no source exists yet, nothing is invalidated, but a true flag still stays set for the
     * first source the factory builds.
     */
    fun refresh(fromPaging: Boolean = false) {
        if (fromPaging) {
            refreshPending = true
        }
        invoicesState?.invalidate()
    }

    fun clearSelection() {
        selectedInvoice = null
        approvalState = null
    }

    fun deleteInvoice(eInvoiceId: String, customerId: String?) =
        deleteInvoiceUseCase.map(LoadInvoiceUseCase.Params(eInvoiceId, customerId)).asLiveData(dispatcherIo)

    /**
     * A match needs both eInvoiceId and eInvoiceType to agree; a matching item with no stored
     * approvalState is copied as NOT_APPROVED.
     */
    fun applyApprovalState(item: InvoiceDto): InvoiceDto {
        val selectedInvoice = selectedInvoice ?: return item
        return if (item.eInvoiceId == selectedInvoice.eInvoiceId && item.eInvoiceType == selectedInvoice.eInvoiceType) {
                item.copy(approveStatus = approvalState ?: InvoiceApprovalState.NOT_APPROVED)
            } else {
                item
            }
    }

}
