/*
 * Fetches filtered account transactions page by page and also publishes a filter panel built from
 * the first page's response. updateSelection turns a selection into a search request and stores
 * both. getProviderPage and getNextPage read those two values when their flow is collected, run
 * the search on the IO dispatcher, and reduce each response to its transaction list. Only
 * first-page responses update resultFlow, which starts as LOADING and then holds either SUCCESS
 * with the built components or ERROR with a localized message. Call updateSelection before
 * fetching, or the initial request with no filter conditions is sent.
 */
package app.filter.mapper

import app.constants2.SlotConstants
import app.filter.model.PagedTransactionsDto
import log.Logger
import app.pagination.AccountPageFetcher
import app.resources.ResourceProvider
import app.transactions.search.TransactionRepository
import filter.FilterSelectionState
import inputdto.ChipInputDto
import inputdto.MultiSelectInputDto
import inputdto.SearchQuery
import inputdto.TextInputDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.filter.view.FilterViewComponents
import no.mivarex.minbank.models.aws.ChipInput
import no.mivarex.minbank.models.aws.FilterSearchRequest
import no.mivarex.minbank.models.aws.MultiSelectInput
import no.mivarex.minbank.models.aws.TextInput
import no.mivarex.minbank.models.dto.AccountTransactionDto
import search.mapping.SearchQueryBuilder
import status.Resource

class FilterSearchRepository(
    private val service: TransactionRepository,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher,
) : AccountPageFetcher {
    /**
     * Starts as LOADING with no data, so observers show loading until the first page responds.
     */
    private val state = MutableStateFlow<Resource<FilterViewComponents>>(
        Resource(Status.LOADING, null, null)
    )
    /**
     * updateSelection replaces this and searchRequest together, and each fetch reads them once.
     */
    private var selectionState: FilterSelectionState = FilterSelectionState(emptyList())
    private var searchRequest: FilterSearchRequest = FilterSearchRequest(emptyList())

    val resultFlow: StateFlow<Resource<FilterViewComponents>> = state
    /**
     * A null offset becomes 0. Each emitted resource also updates the filter state, because
     * updateFilters is true here.
     */
    override fun getProviderPage(
        accountIdentifier: String,
        providerId: String?,
        providerType: String?,
        offset: Int?,
        pageSize: Int,
    ): Flow<Resource<BaseResponse<List<AccountTransactionDto>>>> = flow {
        // The snapshot is taken inside the flow builder, when collection starts. The filter
        // components are then built from the same selection that produced the request, even if
        // updateSelection runs mid-request.
        val currentSelection = selectionState
        val requestSnapshot = searchRequest
        service.searchTransactions(
            requestSnapshot,
            offset ?: 0,
            pageSize
        ).collect { resource ->
            emit(
                processResource(
                    resource = resource,
                    updateFilters = true,
                    selection = currentSelection
                )
            )
        }
    }.flowOn(context = dispatcherIo)

    /**
     * Follows a server-given URL with the same request but never touches the filter state, so
     * paging keeps the panel built from the first page.
     */
    override fun getNextPage(
        nextUrl: String,
    ): Flow<Resource<BaseResponse<List<AccountTransactionDto>>>> = flow {
        val currentSelection = selectionState
        val requestSnapshot = searchRequest
        service.fetchNextPage(
            nextUrl,
            requestSnapshot
        ).collect { resource ->
            emit(
                processResource(
                    resource = resource,
                    updateFilters = false,
                    selection = currentSelection
                )
            )
        }
    }.flowOn(context = dispatcherIo)

    fun updateSelection(selectionState: FilterSelectionState) {
        // The query is built before either field is assigned, so a throwing builder leaves both
        // fields unchanged.
        val query = SearchQueryBuilder.INSTANCE.buildSearchQuery(selectionState)
        this.selectionState = selectionState
        searchRequest = query.toSearchRequest()
    }

    private fun SearchQuery.toSearchRequest(): FilterSearchRequest {
        // Each input type is mapped to its request counterpart, and any other type becomes null
        // and is dropped. For example, inputs [text, multi-select, other] give two conditions.
        val mappedInputs = inputs.mapNotNull { input ->
            when (input) {
                is TextInputDto -> TextInput(
                    id = input.id,
                    text = input.value
                )

                is MultiSelectInputDto -> MultiSelectInput(
                    id = input.id,
                    values = input.values
                )

                is ChipInputDto -> ChipInput(
                    id = input.id,
                    values = input.values
                )

                else -> null
            }
        }
        return FilterSearchRequest(filterConditions = mappedInputs)
    }

    /**
     * Logs errors and optionally updates the filter state. It then rebuilds the response with only
     * the transaction list, keeping pagination, polling info, status and error as received.
     */
    private suspend fun processResource(
        resource: Resource<BaseResponse<PagedTransactionsDto>>,
        updateFilters: Boolean,
        selection: FilterSelectionState,
    ): Resource<BaseResponse<List<AccountTransactionDto>>> {
        if (resource.status == Status.ERROR) {
            Logger.log("FILTER ERROR: ${resource.error}")
        }
        // Runs before the return, so the state update finishes before this page is emitted
        // downstream.
        if (updateFilters) emitResult(
            resource = resource,
            selectionState = selection
        )
        val status = resource.status
        val dto = resource.data?.data
        // The cast checks only that the value is a List or null; element types are not checked at
        // this point.
        @Suppress("UNCHECKED_CAST")
        val transactions = dto?.transactions as List<AccountTransactionDto>?
        val pagination = resource.data?.pagination
        val pollingInfo = resource.data?.pollingInfo
        val convertedData = BaseResponse(
            data = transactions,
            pagination = pagination,
            pollingInfo = pollingInfo
        )
        return Resource(
            status,
            convertedData,
            resource.error
        )

    }

    /**
     * On SUCCESS it builds components from the selection, items and total count. On ERROR it emits
     * the request-error message, and on LOADING it resets to loading. Any other status leaves the
     * state unchanged.
     */
    private suspend fun emitResult(
        resource: Resource<BaseResponse<PagedTransactionsDto>>,
        selectionState: FilterSelectionState,
    ) = when (resource.status) {
        Status.SUCCESS -> {
            val payloadData = resource.data?.data
            val items = payloadData?.items
            // For example, a payload with null items gives the no-data error rather than an empty
            // panel.
            if (payloadData == null || items == null) {
                emitError(message = applicationContextService.getString(SlotConstants.filterNoDataError))
            } else {
                val filterViewComponents = FilterViewMapper.INSTANCE.buildFilterSection(
                    selectionState,
                    items,
                    payloadData.totalCount,
                    applicationContextService
                )
                state.emit(
                    value = Resource(
                        Status.SUCCESS,
                        filterViewComponents,
                        null
                    )
                )
            }
        }

        Status.ERROR -> emitError(message = applicationContextService.getString(SlotConstants.filterRequestError))
        Status.LOADING -> state.emit(value = Resource.loading(null))
        else -> Unit
    }

    /**
     * Publishes ERROR with null data and the message wrapped in an Exception inside
     * ResourceException.
     */
    private suspend fun emitError(
        message: String,
    ) {
        state.emit(
            value = Resource(
                Status.ERROR,
                null,
                Resource.ErrorCode.ResourceException(Exception(message))
            )
        )
    }
}
