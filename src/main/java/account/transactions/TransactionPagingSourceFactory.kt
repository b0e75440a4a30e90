package account.transactions

import androidx.lifecycle.MutableLiveData
import app.card.epoxy.FeatureCard
import app.pagination.AccountPageFetcher
import androidx.paging.PageKeyedDataSource
import androidx.paging.DataSource
import no.mivarex.minbank.models.aws.AttachmentType
import no.mivarex.minbank.models.dto.AccountTransactionDto
import no.mivarex.minbank.models.dto.AccountTransactionListItem
import no.mivarex.minbank.models.dto.AttachmentInfoDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class TransactionPagingSourceFactory(
    private val repository: AccountPageFetcher,
    private val account: AccountInfoDto,
    private val topNetworkState: MutableLiveData<*>,
    private val bottomNetworkState: MutableLiveData<*>,
    private val dataList: MutableList<AccountTransactionDto>,
    private val nextKey: List<String?>,
    private val coroutineScope: CoroutineScope,
    private val dispatcherIo: CoroutineDispatcher,
    private val pageSize: Int,
    private val pageOffset: Int,
    private var promotionItem: FeatureCard? = null
) : DataSource.Factory<String, AccountTransactionListItem>() {

    /**
     * Holds only the source most recently built by create().
     */
    private var internalPagingSource: PageKeyedDataSource<*, *>? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(): DataSource<String, AccountTransactionListItem> {
        val source = TransactionPagingSource(
            repository,
            account,
            topNetworkState,
            bottomNetworkState,
            dataList,
            nextKey,
            coroutineScope,
            dispatcherIo,
            pageSize,
            pageOffset,
            promotionItem
        )
        // Stored so later edits reach the newest source; every source shares this dataList.
        internalPagingSource = source
        return source as DataSource<String, AccountTransactionListItem>
    }

    fun clearData() {
        // Clears the shared list first, then invalidates the newest source.
        dataList.clear()
        invalidateCurrentSource()
    }

    fun updateTransactionReceipt(updateTransactionDto: UpdateTransactionDto) {
        // Only the first match changes; an unknown id leaves everything untouched.
        val index = dataList.indexOfFirst { it.transactionId == updateTransactionDto.transactionId }

        if (index >= 0) {
            dataList[index] = dataList[index].copy(
                attachmentInfo = updateTransactionDto.receipt?.let {
                    AttachmentInfoDto(AttachmentType.RECEIPT, it, null, null)
                }
            )
            invalidateCurrentSource()
        }
    }

    fun clearPromotion() {
        // Only sources built afterwards see the cleared item.
        promotionItem = null
        invalidateCurrentSource()
    }

    private fun invalidateCurrentSource() {
        // Does nothing until create() has run once.
        internalPagingSource?.invalidate()
    }

    /** Reloads the pages without the promotion (the account details, once the promotion is closed). */
    fun refresh() = clearPromotion()

    /** Drops the loaded transactions and reloads (the account details when it is disposed). */
    fun clear() = clearData()

    /** Applies a changed transaction (its receipt) to the loaded list (the account details' navigation result). */
    fun applyFilter(updateTransactionDto: UpdateTransactionDto) = updateTransactionReceipt(updateTransactionDto)
}
