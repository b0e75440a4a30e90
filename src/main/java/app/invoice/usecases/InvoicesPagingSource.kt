/*
 * Loads invoice pages for Jetpack Paging by calling the load-invoices use case and turning its
 * resource flow into one page result. Each load collects the flow twice: once through the error
 * filter, and once through the success filter and content mapper. An error, if any, takes priority
 * over content. The initialLoad flag is kept across loads: it is passed to the first call and then
 * cleared. When not paginated, a single fixed request is made and no next key is ever offered.
 */
package app.invoice.usecases

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.repository.core.Status
import kotlinx.coroutines.CoroutineDispatcher
import status.Resource

class InvoicesPagingSource(private val dispatcher: CoroutineDispatcher,
                           private val loadInvoicesPageUseCase: LoadInvoicesUseCase,
                           private val paginated: Boolean,
                           private var initialLoad: Boolean) : PagingSource<Int, Any>() {

    /**
     * Finds the page closest to the anchor and rebuilds its own key from its neighbours. For
     * example, prevKey 2 gives 3; with no prevKey, nextKey 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key means the first load. Page 1 gets no previous key, while page 3 gets previous
        // key 2.
        val page = params.key ?: 1
        val previousKey = if (page == 1) null else page - 1

        val flow = if (paginated)
            // Without pagination, page 1 and size 1 are passed instead of the requested page and
            // load size.
            loadInvoicesPageUseCase.loadInvoices(initialLoad, page, params.loadSize, null)
                .flowOn(dispatcher)
        else
            loadInvoicesPageUseCase.loadInvoices(initialLoad, 1, 1, null)
                .flowOn(dispatcher)

        // This is cleared after the call above has taken the value, so only the first load passes
        // true.
        if (initialLoad)
            initialLoad = false

        // Both the first error and the first successful content are awaited before deciding the result
        val error = ErrorStatusFlow(flow).firstOrNull()
        val response = ContentFlow(SuccessStatusFlow(flow)).firstOrNull()
        return if (error != null) {
            // An error resource with no error code falls back to a generic Throwable.
            LoadResult.Error(throwable = error.errorCode?.toException()
                ?: Throwable("Generic server error"))
        } else {
            // If no successful content arrived, the page is empty but still carries its keys.
            LoadResult.Page(data = response?.data ?: emptyList(),
                prevKey = previousKey,
                nextKey = calculateNextKey(response, page))
        }
    }

    private fun calculateNextKey(response: BaseResponse<*>?, page: Int): Int? {
        val nextPageKey = response?.pagination?.next
        // The pagination's next value only signals that more pages exist. The key is always page +
        // 1, for example 3 after page 2.
        return if (paginated && nextPageKey != null)
            page + 1
        else
            null
    }

    private fun Resource.ErrorCode.toException(): Throwable {
        return InvoicesResponseException(this)
    }

    class InvoicesResponseException(val result: Resource.ErrorCode) : Throwable()

    // Passes on only resources with a successful or partially successful status
    class SuccessStatusFlow<T>(private val flow: Flow<Resource<T>>) : Flow<Resource<T>> {
        override suspend fun collect(collector: FlowCollector<Resource<T>>) {
            flow.collect(SuccessStatusCollector(collector))
        }

        class SuccessStatusCollector<T>(private val collector: FlowCollector<Resource<T>>) : FlowCollector<Resource<T>> {
            override suspend fun emit(value: Resource<T>) {
                if (value.status == Status.SUCCESS || value.status == Status.PARTIAL_SUCCESS) {
                    collector.emit(value)
                }
            }
        }
    }

    // Passes on only resources with an error status
    class ErrorStatusFlow<T>(private val flow: Flow<Resource<T>>) : Flow<Resource<T>> {
        override suspend fun collect(collector: FlowCollector<Resource<T>>) {
            flow.collect(ErrorStatusCollector(collector))
        }

        class ErrorStatusCollector<T>(private val collector: FlowCollector<Resource<T>>) : FlowCollector<Resource<T>> {
            override suspend fun emit(value: Resource<T>) {
                if (value.status == Status.ERROR) {
                    collector.emit(value)
                }
            }
        }
    }

    // Maps each resource to its content
    class ContentFlow<T>(private val flow: Flow<Resource<T>>) : Flow<T?> {
        override suspend fun collect(collector: FlowCollector<T?>) {
            flow.collect(ContentCollector(collector))
        }

        class ContentCollector<T>(private val collector: FlowCollector<T?>) : FlowCollector<Resource<T>> {
            override suspend fun emit(value: Resource<T>) {
                // Null data is passed on as well, so a success without data still counts as the
                // first content.
                collector.emit(value.data)
            }
        }
    }

    companion object {
    }
}
