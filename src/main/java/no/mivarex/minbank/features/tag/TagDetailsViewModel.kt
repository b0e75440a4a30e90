/*
 * Drives a screen that shows one tag, named by the navigation argument, with its total amount and
 * a paged list of that tag's transactions, and lets the user rename or delete the tag. Repository
 * flows are collected on the IO dispatcher, and each emitted status is mapped onto a single
 * TagState held in uiState, which the screen reads through tagDetailsUiState. One-off navigation
 * and result events go through actionChannel instead. The constructor starts the tag load and
 * builds the paged list, so dataSourceFactory and pagedList exist before any public method runs.
 * Rename and delete only act while the state is SuccessState.
 */
package no.mivarex.minbank.features.tag

import account.transactions.AccountInfoDto
import account.transactions.TransactionPagingSourceFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.constants2.SlotConstants
import app.pagination.PageFetcher
import app.remoteconfig2.LongConstant5B
import app.resources.ResourceProvider
import app.store.ItemStateStore
import app.util.ErrorMessages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.models.aws.UpdateTagRequest
import no.mivarex.minbank.models.dto.AccountTransactionDto
import no.mivarex.minbank.models.dto.AccountTransactionListItem
import no.mivarex.minbank.models.dto.TransactionTagDto
import no.mivarex.minbank.models.dto.toTransactionDetailsBundleDto
import status.Resource
import app.transactiondetails.tags.TagItem
import tags.TagRepository
import strings.StringLookup
import java.math.BigDecimal
import java.util.Collections

class TagDetailsViewModel(
    private val applicationContextService: ResourceProvider,
    private val tagRepository: TagRepository,
    private val pagedTransactionRepository: PageFetcher,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher,
    private val featureTogglingService: ItemStateStore
) : ViewModel() {

    /**
     * Buffered, so send suspends only when the buffer is full; receiveAsFlow hands each event to a
     * single collector once, so events are not replayed to a new collector.
     */
    private val actionChannel = Channel<TagDetailsEvent>(Channel.BUFFERED)
    internal val actionFlow = actionChannel.receiveAsFlow()
    /**
     * Property initializers run in textual order, so args must stay above uiState, which reads
     * args.tag when it is created.
     */
    private val args = TagDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val messageEvent: MutableLiveData<Resource<Any>?> = MutableLiveData(null)
    /**
     * Both lists are wrapped so each single call is synchronized; they are handed to the paging
     * factory, which runs on the IO dispatcher rather than the main thread.
     */
    private val pendingItems: MutableList<AccountTransactionDto> = Collections.synchronizedList(mutableListOf())
    private val pendingRequests: MutableList<String?> = Collections.synchronizedList(mutableListOf())
    private lateinit var dataSourceFactory: TransactionPagingSourceFactory
    private val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(20)
        .build()
    lateinit var pagedList: LiveData<PagedList<AccountTransactionListItem>>
        private set
    private lateinit var coroutineScope: CoroutineScope


    /**
     * Starts as loading with the bare tag name as title; every later change goes through update,
     * which retries its lambda until the swap succeeds.
     */
    private val uiState: MutableStateFlow<TagState> = MutableStateFlow(
        TagState.LoadingState2(
            title = args.tag
        )
    )

    /**
     * Runs after all property initializers; loadTransactions only launches a coroutine, so
     * initPagedList finishes before any tag result is applied.
     */
    init {
        loadTransactions(forceRefresh = false)
        initPagedList()
    }

    /**
     * Called after a delete succeeds: it closes the confirm dialog, drops the repository cache so
     * other screens reload their tags, then emits TagDeleted with the original tag name.
     */
    private fun reloadTransactionList() {
        uiState.update { tagState ->
            if (tagState is TagState.SuccessState) {
                tagState.copy(
                    showConfirmDialog = false
                )
            } else {
                tagState
            }
        }

        tagRepository.clearCache()

        viewModelScope.launch {
            actionChannel.send(TagDetailsEvent.TagDeleted(args.tag))
        }
    }

    /**
     * Deletes the tag currently shown; it does nothing unless the state is SuccessState with a
     * tagItem. While the delete is in progress the deletingTag snackbar is shown, and an error
     * shows errorDeletingTag formatted with the resource message.
     */
    fun loadTagDetails() {
        viewModelScope.launch(dispatcherIo) {
            val tagState = uiState.value as? TagState.SuccessState ?: return@launch
            val tagItem = tagState.tagItem ?: return@launch
            tagRepository
                .deleteTag(tagItem.tag).onEach { resource ->
                    when (resource.status) {
                        Status.ERROR -> {
                            showResultMessage(resource)
                        }

                        Status.LOADING -> showGenericError()
                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            reloadTransactionList()
                        }

                        else -> Unit
                    }
                }.collect()
        }
    }

    /**
     * forceRefresh is passed to the repository and also becomes isRefreshing on the loading state.
     * PARTIAL_SUCCESS is treated like ERROR here, unlike in the update and delete flows.
     */
    private fun loadTransactions(forceRefresh: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            tagRepository.getTags(forceRefresh).onEach { accountsListResource ->
                when (accountsListResource.status) {
                    Status.ERROR, Status.PARTIAL_SUCCESS -> showLoadError(accountsListResource)
                    Status.LOADING -> showLoadingState(forceRefresh)
                    Status.SUCCESS -> showTagDetails(accountsListResource)
                    else -> Unit
                }
            }.collect()
        }
    }

    private fun showLoadingState(isRefreshing: Boolean) {
        uiState.update {
            // Replaces any previous state, including SuccessState, so tag details disappear while
            // a reload runs.
            TagState.LoadingState2(
                title = StringLookup.a(1707) + args.tag,
                isRefreshing = isRefreshing
            )
        }
    }

    private fun showLoadError(accountsListResource: Resource<*>) {
        uiState.update {
            // The detail text is appended only when the resource carries an error; with a null
            // error the message is just the errorLoadingTag string.
            TagState.ErrorState(
                errorMessage = applicationContextService.getString2(SlotConstants.errorLoadingTag) +
                        accountsListResource.error
                    ?.let { statusError ->
                        ErrorMessages.formatErrorWithService(
                            statusError,
                            applicationContextService,
                            false
                        )
                    }.orEmpty(),
                title = args.tag
            )
        }
    }

    private fun showTagDetails(resource: Resource<*>) {
        // Picks the first tag whose name equals the navigation argument. If the data is null or
        // has no match, the screen shows the load error with no detail text.
        val tagsList = resource.data as List<TransactionTagDto>?
        val tag = tagsList?.find { it.tag == args.tag }

        if (tag != null) {
            uiState.update {
                // When totalAmount is null the amount is formatted from zero in NOK, so a tag with
                // no total shows a zero NOK amount instead of failing. The sheet and dialog always
                // start closed.
                TagState.SuccessState(
                    amount = CurrencyFormatter.formatBigDecimal(
                        (tag.totalAmount ?: MoneyDto(
                            value = BigDecimal.valueOf(0),
                            currency = "NOK"
                        )).value,
                        (tag.totalAmount ?: MoneyDto(
                            value = BigDecimal.valueOf(0),
                            currency = "NOK"
                        )).currency
                    ),
                    tagItem = TagItem(tag = tag.tag),
                    bottomSheetVisibility = BottomSheetVisibility.HIDDEN,
                    currentText = tag.tag,
                    showConfirmDialog = false,
                    title = "#${args.tag}"
                )
            }
        } else {
            uiState.update {
                TagState.ErrorState(
                    errorMessage = applicationContextService.getString2(SlotConstants.errorLoadingTag),
                    title = args.tag
                )
            }
        }
    }


    /**
     * Only a SuccessState is changed: the sheet is closed and the loading flag cleared, and the
     * snackbar shows errorUpdatingTag formatted with the resource message.
     */
    private fun showUpdateError(resource: Resource<*>) {
        uiState.update { tagState ->
            if (tagState is TagState.SuccessState) {
                tagState.copy(
                    snackbarMessage = applicationContextService.getFormattedString(
                        SlotConstants.errorUpdatingTag,
                        resource.message
                    ),
                    bottomSheetVisibility = BottomSheetVisibility.HIDDEN,
                    isLoading = false
                )
            } else {
                tagState
            }
        }
    }

    /**
     * Marks an update as in progress; selectTag or showUpdateError clears the flag again.
     */
    private fun showConfirmation() {
        uiState.update { tr ->
            if (tr is TagState.SuccessState) {
                tr.copy(isLoading = true)
            } else {
                tr
            }
        }
    }

    /**
     * Applies a successful rename: the new name becomes tagItem, input text and title, for example
     * "travel" gives title "#travel". The cache is cleared and TagUpdated is emitted even when the
     * state was not SuccessState.
     */
    private fun selectTag(tag: String) {
        uiState.update { tagState ->
            (tagState as? TagState.SuccessState)?.let {
                val selectedTag = TagItem(
                    tag = tag
                )
                it.copy(
                    tagItem = selectedTag,
                    bottomSheetVisibility = BottomSheetVisibility.HIDDEN,
                    currentText = tag,
                    title = "#${selectedTag.tag}",
                    isLoading = false,
                    snackbarMessage = applicationContextService.getString2(SlotConstants.tagUpdated)
                )
            } ?: tagState
        }
        tagRepository.clearCache()
        viewModelScope.launch {
            actionChannel.send(TagDetailsEvent.TagUpdated(tag))
        }
    }

    /**
     * The transaction source is built for args.tag, the tag from navigation, so a later rename
     * does not change which tag's transactions are paged.
     */
    private fun initPagedList() {
        val repository = TagTransactionPageSource(
            args.tag,
            pagedTransactionRepository
        )
        coroutineScope = CoroutineScope(dispatcherIo)
        // Filled with placeholder text only, to satisfy the factory's parameter.
        val account = AccountInfoDto("not needed", "not needed", "not needed")
        val topNetworkState = MutableLiveData<Resource<Any>?>(null)
        // messageEvent is shared with the factory, so messages it posts reach observers of this
        // ViewModel; topNetworkState is local and not exposed.
        dataSourceFactory = TransactionPagingSourceFactory(
            repository,
            account,
            topNetworkState,
            messageEvent,
            pendingItems,
            pendingRequests,
            coroutineScope,
            dispatcherIo,
            0,
            (featureTogglingService.load(LongConstant5B.INSTANCE) as Number).toInt(),
        )
        pagedList = LivePagedListBuilder(
            dataSourceFactory,
            pagedListConfig
        ).build()
    }

    /**
     * currentTagName identifies the tag to change and tagName is the new name; the description is
     * sent as null.
     */
    private fun updateTag(tagName: String, currentTagName: String) {
        viewModelScope.launch(dispatcherIo) {
            tagRepository
                .updateTag(
                    currentTagName,
                    UpdateTagRequest(
                        tag = tagName,
                        description = null
                    )
                ).onEach { resource ->
                    when (resource.status) {
                        Status.ERROR -> showUpdateError(resource)

                        Status.LOADING -> showConfirmation()
                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> selectTag(tagName)
                        else -> Unit
                    }
                }.collect()
        }
    }

    private fun showGenericError() {
        uiState.update { tagState ->
            if (tagState is TagState.SuccessState) {
                tagState.copy(
                    showConfirmDialog = false,
                    snackbarMessage = applicationContextService.getString2(SlotConstants.deletingTag)
                )
            } else {
                tagState
            }
        }
    }

    fun navigateBack() {
        viewModelScope.launch {
            actionChannel.send(TagDetailsEvent.Back)
        }
    }

    /**
     * Closes the sheet and puts the input text back to the current tag name, discarding unsaved
     * edits.
     */
    fun clearSelectedTag() {
        uiState.update { tS ->
            if (tS is TagState.SuccessState) {
                tS.copy(
                    bottomSheetVisibility = BottomSheetVisibility.HIDDEN,
                    currentText = tS.tagItem.tag
                )
            } else {
                tS
            }
        }
    }

    fun resetState() {
        uiState.update { tagState ->
            if (tagState is TagState.SuccessState) {
                tagState.copy(
                    showConfirmDialog = false
                )
            } else {
                tagState
            }
        }
    }

    /**
     * Despite its name, this only opens the confirm dialog that loadTagDetails acts on.
     */
    fun enterEditMode() {
        uiState.update { tagState ->
            if (tagState is TagState.SuccessState) {
                tagState.copy(
                    showConfirmDialog = true
                )
            } else {
                tagState
            }
        }
    }

    /**
     * LoadingState2 is left as it is; the other states keep their content and show the refresh
     * indicator until the forced reload emits LOADING and replaces them.
     */
    fun refresh() {
        uiState.update { tagState ->
            when (tagState) {
                is TagState.ErrorState -> tagState.copy(isRefreshing = true)
                is TagState.LoadingState2 -> tagState
                is TagState.SuccessState -> tagState.copy(isRefreshing = true)
            }
        }
        loadTransactions(forceRefresh = true)
        viewModelScope.launch {
            actionChannel.send(TagDetailsEvent.Refresh)
        }
        // dataSourceFactory is lateinit and is set in the constructor by initPagedList, so it is
        // always set by the time this runs.
        dataSourceFactory.clearData()
    }

    /**
     * Clears the snackbar message in both states that carry one, so it is not shown again.
     */
    fun cancelEditing() {
        uiState.update { tS ->
            when (tS) {
                is TagState.ErrorState -> {
                    tS.copy(snackbarMessage = null)
                }
                is TagState.LoadingState2 -> tS
                is TagState.SuccessState -> {
                    tS.copy(snackbarMessage = null)
                }
            }
        }
    }

    fun updateInput(text: String) {
        uiState.update { tagState ->
            if (tagState is TagState.SuccessState) {
                tagState.copy(currentText = text)
            } else {
                tagState
            }
        }
    }

    /**
     * The transaction is converted to a details bundle and sent as a TransactionClicked event;
     * nothing is added to the list here.
     */
    fun addTransaction(accountTransactionDto: AccountTransactionDto) {
        viewModelScope.launch {
            actionChannel.send(TagDetailsEvent.TransactionClicked(
                accountTransactionDto.toTransactionDetailsBundleDto()))
        }
    }

    fun showBottomSheet() {
        uiState.update { tagState ->
            when (tagState) {
                is TagState.ErrorState,
                is TagState.LoadingState2 -> tagState
                is TagState.SuccessState -> {
                    tagState.copy(
                        bottomSheetVisibility = BottomSheetVisibility.VISIBLE
                    )
                }
            }
        }
    }

    /**
     * If tagItem is null the current name passed on is an empty string.
     */
    fun renameTag(tag: String) {
        val tagState = uiState.value
        if (tagState is TagState.SuccessState) {
            updateTag(tag, tagState.tagItem?.tag ?: "")
        }
    }

    /**
     * Saves whatever updateInput last stored as currentText, while renameTag takes the new name as
     * an argument.
     */
    fun saveTag() {
        val tagState = uiState.value
        if (tagState is TagState.SuccessState) {
            updateTag(tagState.currentText, tagState.tagItem?.tag ?: "")
        }
    }

    private fun showResultMessage(resourceMessage: Resource<*>) {
        uiState.update { tagState ->
            if (tagState is TagState.SuccessState) {
                tagState.copy(
                    showConfirmDialog = false,
                    snackbarMessage =
                        applicationContextService.getFormattedString(
                            SlotConstants.errorDeletingTag,
                            resourceMessage.message
                        )
                )
            } else {
                tagState
            }
        }
    }

    fun hideBottomSheet() {
        uiState.update { tagState ->
            when (tagState) {
                is TagState.ErrorState,
                is TagState.LoadingState2 -> tagState
                is TagState.SuccessState -> {
                    tagState.copy(
                        bottomSheetVisibility = BottomSheetVisibility.HIDDEN
                    )
                }
            }
        }
    }

    /**
     * Read-only view of uiState; each access wraps the same MutableStateFlow, so all collectors
     * see the same state.
     */
    internal val tagDetailsUiState: StateFlow<TagState> get() = uiState.asStateFlow()
}
