/*
 * Loads a paged payment history grouped by year for one spending request, and separately loads the
 * user's cards. Setting a request feeds requestData, which maps to a repository listing. The
 * listing's paged list feeds the history items, and its network state feeds the headers. Each page
 * is converted by groupByYear, which shares lastYear across pages so that a year header is not
 * repeated when a year spans two pages. The loading flag is raised when a listing is created and
 * lowered when its paged list emits.
 */
package no.mivarex.minbank.features.payments.agreements.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.card.CardServiceRx
import app.ui2.CardFormatter
import java.time.YearMonth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest
import no.mivarex.minbank.models.dto.CardDto
import no.mivarex.minbank.models.dto.SpendingTransactionDto
import no.mivarex.minbank.models.dto.toDateHeaderItem
import no.mivarex.minbank.models.dto.toPaymentHistoryItems
import app.resources.ResourceProvider
import status.Resource
import app.mobilebank.subscriptions.SpendingTransactionApi
import androidx.paging.PagedList
import app.card.epoxy.NetworkStatusModel
import no.mivarex.minbank.models.dto.SubscriptionPaymentHistoryItem

class SubscriptionPaymentHistoryViewModel(private val contextService: ResourceProvider,
                                          private val repository: SpendingTransactionApi,
                                          private val cardRepository: CardServiceRx,
                                          private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    private var loading = false
    private val requestData = MutableLiveData<SpendingTransactionDataRequest>()
    private val mutableHistory = MutableLiveData<Resource<List<CardDto>>>()

    // Year of the last group added, so the next page does not repeat its header
    private var lastYear: Int? = null

    /**
     * Handed to the repository to convert each loaded page. Because groupByYear reads and writes
     * lastYear, its output depends on which page was mapped before it.
     */
    private var historyMapper: (List<SpendingTransactionDto>) -> List<SubscriptionPaymentHistoryItem> = { groupByYear(it) }

    private val historyResult = requestData.map { dataRequest ->
        setLoading(true)
        // Cleared so that the first page of a new request always starts with a year header.
        lastYear = null
        repository.getTransactionListing(dataRequest, historyMapper, viewModelScope, dispatcherIo)
    }

    private val historyItems: LiveData<List<SubscriptionPaymentHistoryItem>> = historyResult.switchMap { listing ->
        listing.pagedList.map { list ->
            setLoading(false)
            list as PagedList<SubscriptionPaymentHistoryItem>
        }
    }

    private val historyHeaders = historyResult.switchMap { it.networkState as LiveData<NetworkStatusModel> }

    private fun groupByYear(transactionListDto: List<SpendingTransactionDto>): List<SubscriptionPaymentHistoryItem> {
        val newRows = mutableListOf<SubscriptionPaymentHistoryItem>()

        // Keys are sorted newest year first, so lastKey() is the oldest year in the page. For a
        // page holding years Y and Y-1, the rows are header Y, its items, header Y-1, then its
        // items, and lastYear becomes Y-1. If the next page starts with Y-1, it gets no header.
        val groupedByYear = transactionListDto.groupBy {
            YearMonth.from(it.displayDate).year
        }.toSortedMap(reverseOrder())

        groupedByYear.forEach { (year, list) ->

            if (year != lastYear) {
                newRows.add(year.toDateHeaderItem())
            }

            newRows.addAll(list.toPaymentHistoryItems())
        }

        // An empty page leaves lastYear unchanged, so the next page still compares against the
        // last year that was shown.
        if(groupedByYear.isNotEmpty()) {
            lastYear = groupedByYear.lastKey()
        }

        return newRows
    }

    /**
     * Returns null when card is null; otherwise it formats the product's card name together with
     * the masked number.
     */
    fun formatCardName(card: CardDto?) = card?.run {
        CardFormatter.INSTANCE.formatCardDetails(
            contextService,
            sourceProduct.cardName,
            formattedMaskedCardNumber
        )
    }

    fun getHistory(): LiveData<Resource<List<CardDto>>> = mutableHistory

    fun getHistoryItems(): LiveData<List<SubscriptionPaymentHistoryItem>> = historyItems

    fun getHistoryHeaders(): LiveData<NetworkStatusModel> = historyHeaders

    fun isLoading(): Boolean = loading

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setRequestData(requestData: SpendingTransactionDataRequest) {
        // Skipping an equal request avoids mapping it to a new listing and resetting lastYear.
        if (this.requestData.value != requestData) {
            this.requestData.value = requestData
        }
    }

    fun loadHistory(fetchFromRemote: Boolean = false) {
        // Each call launches a new collector on dispatcherIo. postValue is used because values
        // arrive off the main thread.
        viewModelScope.launch(dispatcherIo) {
            (cardRepository.getCards(fetchFromRemote) as kotlinx.coroutines.flow.Flow<Resource<List<CardDto>>>).collect {
                mutableHistory.postValue(it)
            }
        }
    }
}
