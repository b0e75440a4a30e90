/*
 * Backs the account transaction filter screen: it merges the search text and the selected filters
 * into one selection, turns that selection into removable tags at once, and sends it to the
 * repository only after a quiet period set by a toggle. After each debounced change, the paged
 * transaction list is cleared so it reloads with the new selection. A collector on the
 * repository's result flow updates the count text, the tags and the count, and turns errors into
 * snackbar events. One-shot events go through a buffered channel exposed as a flow. Paging is
 * built in init from a factory that shares this class's load states, lists and its own coroutine
 * scope.
 */
package no.mivarex.minbank.features.accountdetails.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.filter.view.FilterFragmentInputs
import no.mivarex.minbank.features.filter.view.FilterViewComponents
import no.mivarex.minbank.models.dto.AccountTransactionDto
import no.mivarex.minbank.models.dto.TransactionDetailsBundleDto
import no.mivarex.minbank.util.popup.SnackBarData
import app.filter.mapper.FilterSearchRepository
import app.resources.ResourceProvider
import app.store.ItemStateStore
import toggles.FilterDebounceToggle
import toggles.TransactionPageSizeToggle
import filter.AccountSelection
import filter.ChipSelection
import filter.FilterItem
import filter.GroupState
import filter.FilterOption
import filter.FilterSelectionState
import filter.FilterState
import filter.MultiSelectGroupState
import filter.MultiSelection
import filter.TextFilterState
import filter.TextSelection
import search.mapping.FilterSelectionMapper
import account.transactions.TransactionPagingSourceFactory
import account.transactions.AccountInfoDto
import errors.formatErrorWithContext
import resources.PluralResources
import app.flow.screens.StringResources
import app.card.epoxy.RemovableTag
import status.Resource
import strings.StringLookup
import java.util.Collections

class AccountFilterFragmentViewModel(
    private val filterUseCase: FilterSearchRepository,
    private val applicationContextService: ResourceProvider,
    private val savedStateHandle: SavedStateHandle,
    private val featureTogglingService: ItemStateStore,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    private var filterViewComponents: FilterViewComponents? = null
    /**
     * Total count from the last successful result; it is passed to the filter screen in
     * openFilter.
     */
    private val resultCountState = MutableStateFlow(0)
    /**
     * Starts as ClearFilters and becomes Edit once the filter screen has been opened.
     */
    private val sortOption = MutableStateFlow<FilterOption>(FilterOption.ClearFilters)
    private val resultCountText =
        MutableLiveData(applicationContextService.getString(StringResources.resultCountDefault))
    /**
     * Held as a TextFilterState so that it can be put into the selection as one more filter.
     */
    private val searchTextState = MutableStateFlow(TextFilterState("displayText", ""))
    private val searchTextFlow = searchTextState.map { it.text }
    private val filterState = MutableStateFlow(FilterSelectionState())

    private val listItems = MutableStateFlow<List<RemovableTag>>(listOf())
    /**
     * Buffered, so senders do not suspend until the buffer is full; receiveAsFlow hands each event
     * to only one collector.
     */
    private val eventChannel = Channel<Action>(Channel.BUFFERED)
    private val eventsFlow = eventChannel.receiveAsFlow()
    /**
     * Shared with the paging factory and reset to success or null here, so the screen sees one
     * load state.
     */
    private val loadState = MutableLiveData<Resource<Any>?>(null)
    private val refreshState = MutableLiveData<Resource<Any>?>(null)

    private lateinit var dataSourceFactory: TransactionPagingSourceFactory
    private var searchScope: CoroutineScope? = null
    private var pagedResults: LiveData<PagedList<Any>>? = null
    /**
     * Synchronized because the paging factory gets these lists and runs on the IO dispatcher.
     */
    private var dataList: MutableList<Any> = Collections.synchronizedList(ArrayList())
    private var nextPageKey: MutableList<Any> = Collections.synchronizedList(ArrayList())
    /**
     * The page size here is fixed at 20, while the factory gets its own size from a toggle.
     */
    private val pagingConfig = PagedList.Config.Builder().setPageSize(20).build()

    private var timeoutMillis: Long = 0L
    private var dataLoadJob: Job? = null

    companion object {}

    init {
        val args = AccountFilterFragmentArgs.fromSavedStateHandle(savedStateHandle)
        // With an account id, the account becomes both a selection group and a tag, so the tag
        // shows before any result arrives.
        if (args.accountIdentifier != null) {
            initAccountFilter(args.accountIdentifier)
            addAccountItem(
                args.accountIdentifier,
                args.displayName ?: ""
            )
        }
        // A missing account id is passed to paging as an empty string.
        startPaging(args.accountIdentifier ?: "")
        observeFilterResults()
        collectFilterChanges()
        timeoutMillis = featureTogglingService.load(FilterDebounceToggle)
    }

    private fun collectFilterChanges() {
        viewModelScope.launch(dispatcherIo) {
            // MutableStateFlow always holds a value, so combine emits the initial state at once
            // and then emits again on every change to either side.
            searchTextState
                .combine(filterState) { text, selections ->
                    // A non-empty search text is put in front of the selected filters
                    if(text.text.isNotEmpty()) {
                        // For example, the text "rent" with one chip selected gives the filters
                        // [text, chip], in that order.
                        selections.apply(listOf(text) + selections.selectedFilters)
                    } else {
                        selections
                    }
                }
                .onEach { buildListItems(it) }
                .debounce(timeoutMillis)
                .collect {
                    // Tags were rebuilt for every emission above, but only the last selection
                    // after timeoutMillis of quiet reaches this point.
                    applyFilters(it)
                }
        }
    }

    private fun buildListItems(selection: FilterSelectionState) {
        // Without view components from a successful result there is no order to sort by, so the
        // tags keep their current value, such as the account tag set in init.
        val filterComponents = filterViewComponents ?: return
        listItems.value = FilterSelectionMapper.INSTANCE.sortByFilterOrder(
            filterComponents,
            selection
        ).map {
            RemovableTag(
                id = it.id,
                displayTitle = it.title,
                contentDescription = applicationContextService.getFormattedString(
                    StringResources.removeFilterDescription,
                    it.title
                ),
                onClick = { removeFilter(it) })
        }

    }

    private fun resetLoadState() {
        loadState.postValue(Resource.success(null))
    }

    private fun applyFilters(selection: FilterSelectionState) {
        // Cancelling the previous job stops an older selection from finishing and clearing the
        // list after a newer one.
        dataLoadJob?.cancel()
        dataLoadJob = viewModelScope.launch(dispatcherIo) {
            filterUseCase.updateSelection(selection)
            resetSearch()
        }
    }

    /**
     * Does nothing until a successful result has supplied view components.
     */
    fun applyCurrentComponents() {
        filterViewComponents?.let {
            openFilter(it)
        }
    }

    fun getApplicationContextService(): ResourceProvider {
        return applicationContextService
    }

    fun getRefreshState(): MutableLiveData<Resource<Any>?> {
        return refreshState
    }

    /** The loading state of the list's first page (the screen's pull-to-refresh), the paging source's first state. */
    val topNetworkState: MutableLiveData<Resource<Any>?>
        get() = loadState

    fun getEventsFlow(): Flow<Action> {
        return eventsFlow
    }

    fun getFilterUseCase(): FilterSearchRepository {
        return filterUseCase
    }

    fun getResultCountState(): Flow<Int> {
        return resultCountState
    }

    fun getPagedResults(): LiveData<PagedList<Any>>? {
        return pagedResults
    }


    fun getSearchTextFlow(): Flow<String> {
        return searchTextFlow
    }


    fun getListItems(): Flow<List<RemovableTag>> {
        return listItems
    }


    fun getResultCountText(): LiveData<String> {
        return resultCountText
    }

    fun getLoadState(): MutableLiveData<Resource<Any>?> {
        return loadState
    }

    fun updateSearchText(newText: String) {
        // copy keeps the group id, so only the text changes.
        searchTextState.update { it.copy(it.groupId, newText) }
    }


    /**
     * Clears the load state, cancels the in-flight page loads but keeps searchScope usable, and
     * then clears the factory's data so paging starts over.
     */
    fun resetSearch() {
        loadState.postValue(null)
        searchScope?.coroutineContext?.cancelChildren()
        dataSourceFactory.clearData()
    }
    /**
     * Replaces the whole selection; the search text is kept apart and stays unchanged.
     */
    fun setDynamicFilters(dynamicFilters: List<GroupState>) {
        filterState.value = FilterSelectionState(dynamicFilters)
    }


    /**
     * searchScope is not a child of viewModelScope, so it has to be cancelled here.
     */
    override fun onCleared() {
        searchScope?.cancel()
        super.onCleared()
    }

    sealed class Action {
        data class OpenFilter(val filterInput: FilterFragmentInputs) : Action()
        data class ShowSnackBar(val snackBarData: SnackBarData) : Action()
        data class NavigateToTransactionDetails(val detailsBundle: TransactionDetailsBundleDto) :
            Action()
    }

    private fun observeFilterResults() {
        viewModelScope.launch(dispatcherIo) {
            filterUseCase.resultFlow.collect { result ->
                when (result.status) {
                    // A partial success is handled the same way as a full success.
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        resetLoadState()
                        result.data?.let { viewComponents ->
                            updateResultCountText(viewComponents.totalCount)
                            // Stored before buildListItems, which returns early without
                            // components.
                            filterViewComponents = viewComponents
                            buildListItems(filterState.value)
                            resultCountState.value = viewComponents.totalCount
                        }
                    }

                    Status.ERROR -> {
                        // The error is shown as a snackbar with a prefix, and the count text goes
                        // back to its default.
                        val errorString = result.formatErrorWithContext(applicationContextService)
                        eventChannel.send(
                            Action.ShowSnackBar(
                                SnackBarData(
                                    messageText = "${applicationContextService.getString(StringResources.errorMessagePrefix)} $errorString"
                                )
                            )
                        )
                        updateResultCountText(null)

                    }

                    else -> Unit
                }
            }
        }
    }

    // Marks the filter screen as opened and sends the current selection to it
    private fun openFilter(filterViewComponents: FilterViewComponents): Job {
        // Set before the inputs are built, so the FilterState that is sent carries Edit.
        sortOption.value = FilterOption.Edit
        val inputs = FilterFragmentInputs(
            filterViewComponents,
            FilterState(
                sortOption.value,
                resultCountState.value,
                filterState.value
            )
        )
        // Sent from viewModelScope on its default dispatcher; the Job is returned to the caller.
        return viewModelScope.launch {
            eventChannel.send(Action.OpenFilter(inputs))
        }
    }

    private fun startPaging(accountId: String) {
        // A separate scope, so resetSearch can cancel its children without touching
        // viewModelScope.
        searchScope = CoroutineScope(dispatcherIo)
        val input =
            AccountInfoDto(
                accountId,
                null,
                null
            )
        // The toggle value is narrowed to Int for the factory's page size.
        val size = featureTogglingService.load(TransactionPageSizeToggle).toInt()
        dataSourceFactory = TransactionPagingSourceFactory(
            filterUseCase,
            input,
            loadState,
            refreshState,
            dataList as MutableList<AccountTransactionDto>,
            nextPageKey as List<String?>,
            searchScope!!,
            dispatcherIo,
            0,
            size
        )
        // The cast widens the element type to Any for the getters.
        pagedResults = LivePagedListBuilder(dataSourceFactory, pagingConfig).build() as LiveData<PagedList<Any>>
    }

    private fun removeFilter(filter: FilterItem) {
        // Text is cleared in its own state; chip, multi and account selections are removed from
        // filterState; any other filter type is ignored.
        if (filter is TextSelection) {
            searchTextState.update { it.copy(it.groupId, "") }
        } else if (filter is ChipSelection || filter is MultiSelection || filter is AccountSelection) {
            filterState.update { filter.removeFrom(it) }
        }
    }

    private fun initAccountFilter(accountId: String) {
        // The single account group is wrapped in a selection and rebuilt from its selectedFilters,
        // so the account is the only selection.
        filterState.value = FilterSelectionState(
            FilterSelectionState(
                listOf(
                    MultiSelectGroupState(
                        "accountIdentifier",
                        listOf(accountId)
                    )
                )
            ).selectedFilters)
    }

    /**
     * Replaces all tags with a single account tag; its click builds a matching AccountSelection so
     * that removeFilter takes it out of filterState.
     */
    private fun addAccountItem(accountIdentifier: String, displayName: String){
        listItems.value =  listOf(
            RemovableTag(
                id = accountIdentifier,
                displayTitle = displayName,
                contentDescription = applicationContextService.getFormattedString(
                    StringResources.removeFilterDescription,
                    displayName
                ),
                onClick = {
                    removeFilter(
                        AccountSelection(accountIdentifier, StringLookup.a(4570), true, displayName)
                    )
                }
            )
        )
    }

    private fun updateResultCountText(numberOfResults: Int?) {
        val numberOfSelections = numberOfResults

        // Null, as after an error, gives the default text; for example, 3 selects the plural form
        // for 3 and also fills in 3 as the argument.
        val resultCountText =  if (numberOfSelections == null) {
            applicationContextService.getString(StringResources.resultCountDefault)
        } else {
            applicationContextService.getQuantityString(
                PluralResources.resultCount,
                numberOfSelections,
                numberOfSelections
            )
        }
        this.resultCountText.postValue(resultCountText)
    }


    fun navigateToTransactionDetails(data: AccountTransactionDto) {
        // Carries only the ids needed for the details screen, with the provider fields taken from
        // the nested providerDetails.
        val transactionDetailBundle = TransactionDetailsBundleDto(
            transactionId = data.transactionId,
            accountIdentifier = data.accountIdentifier,
            providerType = data.providerDetails.providerType,
            providerId = data.providerDetails.providerId,
        )
        val event = Action.NavigateToTransactionDetails(transactionDetailBundle)
        // Launched because send can suspend when the buffer is full.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }




}
