/*
 * Drives the spending transaction list from one request value. Setting `requestData` through
 * `updateRequest` fans out three ways. `listings` asks the repository for a paged listing, which
 * feeds `listingData` (the pages) and `summaryData` (network state). `pagedData` loads the
 * request's meta separately. Each page is run through `transactionMapper`, which either keeps
 * transactions flat or groups them under month headers. `lastMonth` carries over between pages, so
 * a month that continues onto the next page gets only one header.
 */
package no.mivarex.minbank.features.spending.transactions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.spending.SpendingAttributesData
import app.card.epoxy.MessageBoxInfoModel
import app.constants2.SlotConstants
import kotlinx.coroutines.CoroutineDispatcher
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest
import no.mivarex.minbank.models.aws.SpendingTimeFrame
import no.mivarex.minbank.models.aws.SpendingTimePeriodType
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest
import no.mivarex.minbank.models.dto.SpendingTransactionDto
import no.mivarex.minbank.models.dto.SpendingTransactionMetaDto
import no.mivarex.minbank.models.dto.toTransactionDateItem
import no.mivarex.minbank.models.dto.toTransactionItems
import app.resources.ResourceProvider
import spending.SpendingRepository
import java.time.YearMonth

class SpendingTransactionsViewModel(
    private val spendingRepository: SpendingRepository,
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationContextService: ResourceProvider
) : ViewModel() {

    var timeFrame: SpendingTimeFrame? = null
    var pageIndex: Int? = null
    /**
     * The oldest month of the most recently grouped page, compared against the next page's months
     * to avoid a duplicate header.
     */
    var lastMonth: YearMonth? = null
    /**
     * Set true when a new request starts a listing, and back to false when that listing's paged
     * list emits.
     */
    var isLoading = false
    lateinit var scope: SpendingAttributesData
    var periodType: SpendingTimePeriodType? = SpendingTimePeriodType.UNKNOWN

    var transactions: List<no.mivarex.minbank.models.dto.SpendingTimeSegmentDto> = listOf()

    val requestData = MutableLiveData<SpendingTransactionDataRequest>()

    /**
     * Each new request builds a fresh listing. The lambda reads `transactionMapper` only when a
     * request arrives, after construction has finished.
     */
    private val listings = requestData.map { request ->
        isLoading = true
        spendingRepository.mapTransactionListing(
            request,
            transactionMapper,
            viewModelScope
        )
    }

    /**
     * Grouping applies for a year time frame, for the last-30-days or pay-day periods, or on the
     * "BUDGETS" screen. For example, a MONTH frame with period UNKNOWN on another screen yields a
     * flat item list.
     */
    private var transactionMapper: (List<SpendingTransactionDto>) -> List<Any> = { list ->
        val shouldGroupByMonth =
            if (requestData.value?.timeFrame == SpendingTimeFrame.YEAR ||
                
                periodType == SpendingTimePeriodType.LAST_30_DAYS ||
                periodType == SpendingTimePeriodType.PAY_DAY
            ) {
                true
            } else {
                requestData.value?.screenType == "BUDGETS"
            }

        if (shouldGroupByMonth) {
            groupByMonth(list)
        } else {
            list.toTransactionItems()
        }
    }
    @Suppress("UNCHECKED_CAST")
    val listingData = listings.switchMap { listing ->
        (listing.pagedList as androidx.lifecycle.LiveData<androidx.paging.PagedList<no.mivarex.minbank.models.dto.SpendingTransactionsListItem>>).map {
            isLoading = false
            it
        }
    }
    @Suppress("UNCHECKED_CAST")
    val summaryData = listings.switchMap { it.networkState as androidx.lifecycle.LiveData<app.card.epoxy.NetworkStatusModel> }

    @Suppress("UNCHECKED_CAST")
    val pagedData = requestData.switchMap {
        spendingRepository.getSpendingTransactionData(it).asLiveData(dispatcherIo) as androidx.lifecycle.LiveData<status.Resource<SpendingTransactionMetaDto>>
    }

    private fun groupByMonth(transactionListDto: List<SpendingTransactionDto>

    ): List<Any> {
        // Before grouping, each transaction's `reservedText` is set to the hidden or visible label
        // according to `hideInd`.
        val list = mutableListOf<Any>()
        transactionListDto.map {
            if (it.hideInd) {
                it.reservedText = applicationContextService.getString(SlotConstants.hiddenTransactionLabel)
            } else {
                it.reservedText = applicationContextService.getString(SlotConstants.visibleTransactionLabel)
            }
        }
        // Months are sorted newest first. Given transactions from March and February, the output
        // is a March header, its items, a February header and its items.
        val monthGroup = transactionListDto.groupBy { YearMonth.from(it.displayDate) }
        val sortedMonths = monthGroup.toSortedMap(reverseOrder())
        sortedMonths.forEach { entry ->
            // The month header is skipped when the previous page already ended in this month
            if (entry.key != lastMonth) list.add(entry.key.toTransactionDateItem())
            list.addAll(entry.value.toTransactionItems())
        }
        // `lastKey` of the reverse-sorted map is the oldest month. If this page ends in February
        // and the next page starts in February, no second February header is added.
        if (sortedMonths.isNotEmpty()) lastMonth = sortedMonths.lastKey()
        return list
    }

    /**
     * Returns an info box with the uncategorised message and the given listener only when the meta
     * flags uncategorised transactions; otherwise returns no header.
     */
    fun buildMetaHeader(data: SpendingTransactionMetaDto, clickListener: (() -> Unit)?): CarouselDefaults? =
        if (data.uncategorisedInd) {
            MessageBoxInfoModel(
                applicationContextService.getString(SlotConstants.uncategorisedInfo),
                clickListener
            )
        } else {
            null
        }

    fun hideUnhideTransaction(spendingHideUnHideTransactionRequest: SpendingHideUnHideTransactionRequest) =
        spendingRepository.hideSpendingTransaction(spendingHideUnHideTransactionRequest)
            .asLiveData(dispatcherIo) as androidx.lifecycle.LiveData<status.Resource<no.mivarex.minbank.models.dto.SpendingTransactionHideUnHideDto>>

    /**
     * An equal request is ignored unless `forceRefresh` is set. Re-assigning the value would
     * restart both the listing and the meta load.
     */
    fun updateRequest(transactionDataRequest: SpendingTransactionDataRequest) {
        if (transactionDataRequest.forceRefresh || requestData.value != transactionDataRequest) {
            requestData.value = transactionDataRequest
        }
    }

    fun refresh() {
        spendingRepository.onStart()
    }

    fun clearCache() {
        spendingRepository.clearCache()
    }

    // The overview's uncategorised count: the meta of the transactions of a request.
    @Suppress("UNCHECKED_CAST")
    val transactionMeta get() = pagedData

    fun fetchTransactions(request: SpendingTransactionDataRequest) = updateRequest(request)

    /**
     * Loads the timeline segments, optionally forcing an update and passing the client time zone,
     * as LiveData collected on the IO dispatcher.
     */
    fun fetchTransactions(
        forceUpdate: Boolean,
        clientTimeZone: String? = null
    ) = spendingRepository.getSpendingTimeline(forceUpdate, clientTimeZone)
        .asLiveData(dispatcherIo) as androidx.lifecycle.LiveData<status.Resource<List<no.mivarex.minbank.models.dto.SpendingTimeSegmentDto>>>
}
