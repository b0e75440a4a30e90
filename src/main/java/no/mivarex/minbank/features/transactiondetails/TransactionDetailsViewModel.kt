/*
 * Drives a single transaction's detail screen, building it from the transaction identifiers in the
 * navigation arguments. A load collects the details use case on the IO dispatcher, and each
 * successful result is folded by buildLoadedState into a Success view state. After that state
 * exists, the invoice URL lookup runs and the tag strings are handed to the delegate. Later
 * changes (snackbars, bottom sheet, e-invoice row, tag sheet) apply only while the state is
 * Success; otherwise they are dropped. One-shot navigation goes out through a buffered channel,
 * and transactionState keeps the last loaded transaction data for the move, receipt and share
 * actions.
 */
package no.mivarex.minbank.features.transactiondetails

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.ApplicationStrings
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import app.spending2.TransactionDetailParameters
import app.spending2.TransactionDetailsUseCase
import flags.GroupedTagsFlag
import flags.HideTransactionFlag
import flags.MoveCategoryFlag
import flags.SpendingEnabledFlag
import app.invoice.usecases.GetInvoiceUrlUseCase
import app.invoice.usecases.GetInvoiceUrlUseCaseParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.transactiondetails.compose.BottomSheetItem
import no.mivarex.minbank.features.transactiondetails.compose.TransactionDetailsFragmentArgs
import no.mivarex.minbank.features.transactiondetails.compose.state.AddTagButtonState
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility
import no.mivarex.minbank.features.transactiondetails.compose.state.TagUpdateState
import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest
import no.mivarex.minbank.models.aws.SpendingTransactionHideActionType
import no.mivarex.minbank.models.aws.SpendingTransactionsHideUnHideSourceTransaction
import no.mivarex.minbank.models.aws.TransactionReceipt
import no.mivarex.minbank.models.dto.AttachmentInfoDto
import no.mivarex.minbank.models.dto.TransactionDetailMergedDto
import no.mivarex.minbank.models.dto.mainCategoryToNameResId
import app.receipt2.PollingUpdate
import app.receipt2.PollingInfo
import app.receipt2.ReceiptPoller
import app.receipt.ApiUrlBuilder
import app.receipt.ReceiptStateMapper
import app.resources.ResourceProvider
import spending.SpendingRepository
import status.Resource
import app.store.ItemStateStore
import app.transactiondetails.tags.BottomSheetHelper
import app.transactiondetails.tags.CategoryListItem
import app.transactiondetails.tags.HideTransactionItem
import app.transactiondetails.tags.TagBottomSheetEvent
import app.transactiondetails.tags.TagsAction
import app.transactiondetails.tags.TransactionDataEvent
import app.transactiondetails.tags.TransactionDetailsEvent
import app.transactiondetails.tags.TransactionDetailsState
import app.theme.service.ThemeService
import app.pagination.ReceiptServiceAsync
import app.util.ErrorMessages
import transactions.view.TransactionDetailsMapper
import transactions.view.TransactionDetailsView
import strings.StringLookup

/**
 * Implements TransactionDetailsView by forwarding to tagDelegate, except hideLoading and
 * showAmount, which are overridden below and call the delegate themselves; the delegate's
 * contentState is collected back into viewState.
 */
class TransactionDetailsViewModel(
    private val applicationContextService: ResourceProvider,
    private val awsUrlHelper: ApiUrlBuilder,
    private val spendingRepository: SpendingRepository,
    private val featureTogglingService: ItemStateStore,
    private val getTransactionDetailsUseCase: TransactionDetailsUseCase,
    private val transactionRepository: ReceiptServiceAsync,
    private val getInvoiceUrlUseCase: GetInvoiceUrlUseCase,
    private val transactionAttachmentHelper: ReceiptStateMapper,
    private val savedStateHandle: SavedStateHandle,
    private val pollingUseCase: ReceiptPoller,
    private val themeService: ThemeService,
    private val tagDelegate: TransactionDetailsView,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel(), TransactionDetailsView by tagDelegate {

    /**
     * Starts as Idle, becomes Success after the first loaded result and is replaced whole by Error
     * when a load fails.
     */
    private val viewState = MutableStateFlow<TransactionDetailsState>(TransactionDetailsState.Idle)
    /**
     * Stays Idle until updateTransactionState publishes TransactionData after a successful load;
     * submitTagEdit and downloadReceipt need that data to be present.
     */
    private val transactionState = MutableStateFlow<TransactionDataEvent>(TransactionDataEvent.Idle)
    /**
     * Buffered, so send only suspends once the buffer is full. Because events comes from
     * receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<TransactionDetailsEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Parsed once at construction; addTag reads the provider fields straight from here.
     */
    val navArgs: TransactionDetailsFragmentArgs = TransactionDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Fixed for the ViewModel's lifetime, so every reload, poll, upload and hide request targets
     * this same transaction.
     */
    private val transactionDetails: TransactionDetailParameters = navArgs.run {
        TransactionDetailParameters(
            transactionData.accountIdentifier,
            transactionData.transactionId,
            transactionData.providerType,
            transactionData.providerId,
            transactionScreenType
        )
    }

    /**
     * Starts the tag event collector and then the first load with the loading reset enabled; both
     * run in their own coroutines.
     */
    init {
        observeTagSuggestions()
        loadTransactionDetails(transactionDetails, true)
    }

    /**
     * Shown only while the state is Success, because setSnackbarMessage drops messages in any
     * other state.
     */
    private fun showTransactionErrorSnackbar() {
        setSnackbarMessage(applicationContextService.getString(SlotConstants.hide_transaction_error))
    }

    /**
     * Maps the tag sheet's update state onto the add-tag button: LOADING keeps the button loading
     * and IDLE re-enables it.
     */
    private fun applyTagUpdate(event: TagBottomSheetEvent.TagUpdateSuccess) {
        val buttonState = when (event.updateState) {
            TagUpdateState.LOADING -> AddTagButtonState.LOADING
            TagUpdateState.IDLE -> AddTagButtonState.ENABLED
        }

        // Tag updates that arrive before details have loaded are ignored. A null snackbar in the
        // event keeps the current message instead of clearing it.
        viewState.update { current ->
            if (current !is TransactionDetailsState.Success) {
                return@update current
            }

            current.copy(
                bottomSheetItem = TagsAction.AddTag(
                    tagsItem = event.tagBottomSheetItem,
                    visibility = event.visibility,
                    buttonState = buttonState
                ),
                addTagsItem = event.tagItem,
                snackbarMessage = event.snackbarMessage ?: current.snackbarMessage,
                tagsAndSuggestions = event.tagsAndSuggestions
            )
        }
    }

    /**
     * Each call launches its own collection, so overlapping calls (for example a polling status
     * and a manual refresh) both write viewState, and the last update wins. When showLoading is
     * false, LOADING results leave the screen as it is. snackbarMessage and pollingStatus only
     * pass through to buildLoadedState.
     */
    internal fun loadTransactionDetails(
        params: TransactionDetailParameters,
        showLoading: Boolean = true,
        snackbarMessage: String? = null,
        pollingStatus: PollingStatus? = null
    ) {
        viewModelScope.launch(dispatcherIo) {
            (getTransactionDetailsUseCase.mapWithScheduler(params) as kotlinx.coroutines.flow.Flow<Resource<TransactionDetailMergedDto>>).collect { result ->
                when (result.status) {
                    // A partial success is rendered like a full one. A result with null data
                    // changes nothing, and the tag and invoice steps below are skipped for it.
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> result.data?.let { details ->
                        viewState.update { currentState ->
                            buildLoadedState(
                                details,
                                currentState,
                                params.transactionScreenType,
                                snackbarMessage,
                                pollingStatus
                            )
                        }
                        // Runs after the synchronous update above, so the state is already Success
                        // when the invoice result tries to replace attachmentView.
                        loadInvoiceUrl(details.attachmentInfo)
                        // Tag strings are wrapped into TransactionTagDto with the other three
                        // fields left null.
                        tagDelegate.showDetails(
                            params.transactionId,
                            details.transactionTags?.map { no.mivarex.minbank.models.dto.TransactionTagDto(it, null, null, null) },
                            details.displayStatus
                        )
                        // Suggestions are forwarded only when the result carries a list; a null
                        // list leaves the delegate's current items as they are.
                        details.suggestedTransactionTags?.map { no.mivarex.minbank.models.dto.TransactionTagDto(it, null, null, null) }?.let(tagDelegate::showItems)
                    }

                    // Replaces the whole state, so the earlier Success content, open sheet and tag
                    // items are lost until the next successful load.
                    Status.ERROR -> showDetailsError(result)
                    // With showLoading false, a LOADING result keeps the current screen; with
                    // showLoading true it drops back to Idle.
                    Status.LOADING -> if (showLoading) {
                        viewState.update { TransactionDetailsState.Idle }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Turns the receipt mapper's view state into the attachment row. A completed state gives
     * EmptyItem; a null mapper result gives no row at all.
     */
    private fun buildUploadState(
        dto: TransactionDetailMergedDto,
        uploadStatus: PollingStatus?
    ): BottomSheetItem? {
        return when (
            val state = transactionAttachmentHelper.mapState(
                dto.attachmentInfo,
                dto.isReceiptEnabled,
                uploadStatus
            )
        ) {
            // EmptyItem still fills attachmentView, unlike the null branch, so a later e-invoice
            // result or reload is what replaces it.
            ReceiptStateMapper.UploadViewState.CompletedViewState -> BottomSheetItem.EmptyItem

            is ReceiptStateMapper.UploadViewState.Receipt -> BottomSheetItem.ReceiptItem(
                title = state.title,
                buttonText = state.buttonText,
                description = state.description,
                icon = AttributeIds.attachment_icon,
                isLoading = state.showProgressBarViewButton,
                errorMessage = state.error
            )

            is ReceiptStateMapper.UploadViewState.UploadReceipt -> BottomSheetItem.UploadReceiptItem(
                title = state.title,
                buttonText = state.buttonText,
                icon = AttributeIds.attachment_icon
            )

            null -> null
        }
    }

    /**
     * Uses only the first category; a null or empty list gives null.
     */
    private fun mapCategory(data: TransactionDetailMergedDto): CategoryListItem? {
        return data.categoryList
            ?.firstOrNull()
            ?.let { category ->
                CategoryListItem.CategoryItem(
                    title = category.mainCategoryName,
                    subTitle = category.subCategoryName,
                    icon = mainCategoryToNameResId(category.mainCategoryCode)
                )
            }
    }

    /**
     * Returns the hide row only when HideTransactionFlag is on and either the screen type is
     * exactly "SPENDINGS" or "SUBSCRIPTIONS", or SpendingEnabledFlag is on and the transaction has
     * spending enabled. For example, screen type "ACCOUNT" with the flag on and isSpendingEnabled
     * false gives null. A null screen type counts as not coming from spending.
     */
    private fun buildTagButton(
        dto: TransactionDetailMergedDto,
        transactionScreenType: String?
    ): HideTransactionItem? {
        val hideFlagEnabled = featureTogglingService.load(HideTransactionFlag)

        if (!hideFlagEnabled) {
            return null
        }

        // Exact, case-sensitive comparison, so "spendings" would not match.
        val isSpendingOrigin = transactionScreenType == "SPENDINGS" ||
                transactionScreenType == "SUBSCRIPTIONS"
        val spendingHubEnabled = featureTogglingService.load(SpendingEnabledFlag)
        val spendingHubEnabledValid = spendingHubEnabled && dto.isSpendingEnabled
        val isHubOrigin = isSpendingOrigin || spendingHubEnabledValid

        return if (isHubOrigin) {
            HideTransactionItem(
                applicationContextService.getString(SlotConstants.hide_transaction_title),
                dto.hideIndicator,
                applicationContextService.getString(SlotConstants.hide_transaction_description)
            )
        } else {
            null
        }
    }

    /**
     * Does nothing when there is no attachment info or no invoice id. The on-behalf-of customer id
     * is passed on even when it is null.
     */
    private fun loadInvoiceUrl(dto: AttachmentInfoDto?) {
        val invoiceId = dto?.invoiceId ?: return

        val customerId = dto.einvoiceOnBehalfOfCustomerId
        viewModelScope.launch(dispatcherIo) {
            getInvoiceUrlUseCase.getInvoiceUrl(
                GetInvoiceUrlUseCaseParams(
                    invoiceId,
                    customerId
                )
            ).collect { resource ->
                when (resource.status) {
                    // A success without a URL is ignored. Otherwise the e-invoice row replaces
                    // whatever attachment row buildUploadState produced.
                    Status.SUCCESS -> resource.data?.url?.let { url ->
                        viewState.update { currentState ->
                            val success = currentState as? TransactionDetailsState.Success ?: return@update currentState
                            success.copy(
                                attachmentView = BottomSheetItem.EInvoiceItem(
                                    title = SlotConstants.einvoice_title,
                                    buttonText = SlotConstants.einvoice_button,
                                    icon = AttributeIds.attachment_icon,
                                    url = url
                                )
                            )
                        }
                    }

                    // The error string and the formatted error are joined with no separator, the
                    // attachment row is removed, and the combined text is shown as the snackbar.
                    Status.ERROR -> {
                        val errorMessage = ErrorMessages.formatErrorFromModelWithService(
                            resource,
                            applicationContextService,
                            true
                        )
                        val formatted = applicationContextService.getString(SlotConstants.einvoice_error) + errorMessage

                        viewState.update { st ->
                            if (st !is TransactionDetailsState.Success) return@update st
                            st.copy(
                                attachmentView = null,
                                snackbarMessage = formatted
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Same first-category rule as mapCategory, plus the move-category button label read from
     * resources.
     */
    private fun mapCategoryWithLabel(data: TransactionDetailMergedDto): CategoryListItem.MoveCategoryItem? {
        return data.categoryList
            ?.firstOrNull()
            ?.let {
                CategoryListItem.MoveCategoryItem(
                    title = it.mainCategoryName,
                    subTitle = it.subCategoryName,
                    buttonText = applicationContextService.getString(SlotConstants.move_category_label),
                    icon = mainCategoryToNameResId(it.mainCategoryCode)
                )
            }
    }

    /**
     * Uses the same origin test as buildTagButton but with no HideTransactionFlag gate.
     * MoveCategoryFlag then chooses between the movable item and the plain category item.
     */
    private fun buildCategoryState(
        dto: TransactionDetailMergedDto,
        transactionScreenType: String?
    ): CategoryListItem? {
        val isSpendingOrigin = transactionScreenType == "SPENDINGS" ||
                transactionScreenType == "SUBSCRIPTIONS"

        val spendingHubEnabled = featureTogglingService.load(SpendingEnabledFlag)
        val spendingHubEnabledValid = spendingHubEnabled && dto.isSpendingEnabled
        val isHubOrigin = spendingHubEnabledValid || isSpendingOrigin

        if (!isHubOrigin) {
            return null
        }

        return if (featureTogglingService.load(MoveCategoryFlag)) {
            mapCategoryWithLabel(dto)
        } else {
            mapCategory(dto)
        }
    }

    /**
     * Called inside viewState.update, so it builds a fresh Success from the loaded data.
     * addTagsItem and tagsAndSuggestions are kept from a previous Success. The snackbar is set to
     * the argument, so a reload without a message clears the current one.
     */
    private fun buildLoadedState(
        transactionDetails: TransactionDetailMergedDto,
        currentState: TransactionDetailsState,
        screenType: String?,
        snackbarMessage: String?,
        pollingStatus: PollingStatus?
    ): TransactionDetailsState.Success {

        val detailHeader = TransactionDetailsMapper.INSTANCE.buildDetailItem(
            transactionDetails,
            applicationContextService,
            themeService
        )
        val uploadState = buildUploadState(
            dto = transactionDetails,
            uploadStatus = pollingStatus
        )
        val category = buildCategoryState(transactionDetails, screenType)

        // The category result is split by its runtime type, so at most one of moveTransactionItem
        // and categoryItem is non-null.
        val categoryWithLabel = category as? CategoryListItem.MoveCategoryItem
        val categoryItem = category as? CategoryListItem.CategoryItem

        val transactionTagButton = buildTagButton(transactionDetails, screenType)
        val detailsList = TransactionDetailsMapper.INSTANCE.buildDetailList(
            transactionDetails,
            applicationContextService
        )
        // Publishes the data that submitTagEdit, downloadReceipt and shareTransaction read later.
        updateTransactionState(transactionDetails)

        val currentTagItem = (currentState as? TransactionDetailsState.Success)?.addTagsItem
        val currentSuggestions =
            (currentState as? TransactionDetailsState.Success)?.tagsAndSuggestions

        val newHeaderResource = TransactionDetailsMapper.INSTANCE.getTypeLabelRes(transactionDetails)

        // showGroupedTags follows GroupedTagsFlag, whatever the local name suggests.
        val isSpendingHubFlagEnabled: Boolean = featureTogglingService.load(GroupedTagsFlag)

        return TransactionDetailsState.Success(
            topHeaderToolbar = detailHeader,
            detailItems = detailsList,
            attachmentView = uploadState,
            bottomSheetItem = TagsAction.UploadReceipt(BottomSheetVisibility.HIDDEN),
            addTagsItem = currentTagItem,
            hideTransactionItem = transactionTagButton,
            moveTransactionItem = categoryWithLabel,
            header = newHeaderResource,
            categoryItem = categoryItem,
            showGroupedTags = isSpendingHubFlagEnabled,
            snackbarMessage = snackbarMessage,
            tagsAndSuggestions = currentSuggestions
        )
    }

    /**
     * Runs for the ViewModel's lifetime and maps delegate events onto viewState; Confirmed leaves
     * the state unchanged.
     */
    private fun observeTagSuggestions() {
        viewModelScope.launch(dispatcherIo) {
            tagDelegate.contentState.collect { event ->
                when (event) {
                    TagBottomSheetEvent.Confirmed -> {}
                    is TagBottomSheetEvent.TagUpdateSuccess -> {
                        applyTagUpdate(event)
                    }

                    // Closing the tag sheet clears only addTagsItem; the sheet item and the
                    // suggestions stay.
                    TagBottomSheetEvent.Dismissed -> {
                        viewState.update { current ->
                            if (current !is TransactionDetailsState.Success) current
                            else current.copy(
                                addTagsItem = null,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every call starts another poller with no cancellation of earlier ones. Each polled status
     * triggers a reload without the loading reset, and that status feeds the receipt row through
     * buildUploadState.
     */
    private fun startPolling(pollingInfo: PollingInfo) {
        viewModelScope.launch(dispatcherIo) {
            val pollingUrl = awsUrlHelper.buildUrl(pollingInfo.url)
            pollingUseCase.poll(pollingUrl, false).collect { status ->
                loadTransactionDetails(
                    transactionDetails,
                    showLoading = false,
                    pollingStatus = status
                )
            }
        }
    }

    /**
     * The name prefers counterPartName and falls back to displayText. The code is the enum name of
     * the first category's subCategoryCode, or null when there is no category.
     */
    private fun updateTransactionState(dto: TransactionDetailMergedDto) {
        val code = dto.categoryList
            ?.firstOrNull()
            ?.subCategoryCode
            ?.name
        val name = dto.counterPartName ?: dto.displayText

        // The emission runs in its own coroutine on viewModelScope's default dispatcher rather
        // than inside the caller's update.
        viewModelScope.launch {
            transactionState.emit(
                TransactionDataEvent.TransactionData(
                    name,
                    dto.transactionId,
                    dto.accountIdentifier,
                    dto.ownerAccountName,
                    code,
                    dto.attachmentInfo
                )
            )
        }
    }

    /**
     * Uses the fixed navigation identifiers, not the loaded data, so an upload can be requested
     * before details have loaded.
     */
    private fun sendUriRequest(uri: Uri) {
        viewModelScope.launch {
            eventChannel.send(
                TransactionDetailsEvent.UploadReceipt(
                    transactionDetails.accountIdentifier,
                    transactionDetails.transactionId,
                    uri
                )
            )
        }
    }

    private fun showGenericErrorMessage() {
        setSnackbarMessage(applicationContextService.getString(SlotConstants.generic_error))
    }

    /**
     * The share-error prefix is joined directly to the formatted error text.
     */
    private fun updateReceiptError(value: Resource<*>) {
        viewState.update { current ->
            if (current is TransactionDetailsState.Success) {
                current.copy(
                    snackbarMessage = applicationContextService.getString(SlotConstants.share_transaction_error) +
                            ErrorMessages.formatErrorFromModelWithService(value, applicationContextService, false)
                )
            } else {
                current
            }
        }
    }

    private fun showLoadingMessage() {
        viewState.update { current ->
            if (current is TransactionDetailsState.Success) {
                current.copy(snackbarMessage = applicationContextService.getString(SlotConstants.share_transaction_loading))
            } else {
                current
            }
        }
    }

    /**
     * Messages set while the state is not Success are dropped, not queued.
     */
    private fun setSnackbarMessage(message: String?) {
        viewState.update { current ->
            if (current is TransactionDetailsState.Success) {
                current.copy(snackbarMessage = message)
            } else {
                current
            }
        }
    }

    /**
     * HIDE shows the hiding message; any other action type shows the unhiding message.
     */
    private fun showHideToggleMessage(type: SpendingTransactionHideActionType) {
        val msgResId = if (type == SpendingTransactionHideActionType.HIDE) {
            SlotConstants.hiding_transaction
        } else {
            SlotConstants.unhiding_transaction
        }
        setSnackbarMessage(applicationContextService.getString(msgResId))
    }

    /**
     * The prefix and the formatted error are joined with a space, and the result replaces the
     * whole state with Error.
     */
    private fun showDetailsError(value: Resource<*>) {
        val prefix = applicationContextService.getString(SlotConstants.transaction_details_error)
        val details = value.error?.let { error ->
            ErrorMessages.formatErrorWithService(error, applicationContextService, false)
        }
        val finalMessage = "$prefix $details"
        viewState.update { TransactionDetailsState.Error(finalMessage) }
    }

    /**
     * HIDE uses the single hidden string. Otherwise the quantity string is chosen by the number of
     * source transactions, which is 1 for requests built by hideOrUnhideTransaction. The
     * repository's onStart is called, then a reload without the loading reset shows the message on
     * the fresh Success.
     */
    private fun onHideUnhideSuccess(
        request: SpendingHideUnHideTransactionRequest
    ) {
        val message = if (request.actionType == SpendingTransactionHideActionType.HIDE) {
            applicationContextService.getString(SlotConstants.transaction_hidden)
        } else {
            applicationContextService.getQuantityString(
                ApplicationStrings.transactions_unhidden,
                request.sourceTransactions.size,
                request.sourceTransactions.size
            )
        }

        spendingRepository.onStart()
        loadTransactionDetails(
            transactionDetails,
            showLoading = false,
            snackbarMessage = message,
            pollingStatus = null
        )
    }

    /**
     * Builds a request for only this transaction; the two boolean fields are passed as false.
     */
    private fun hideOrUnhideTransaction(type: SpendingTransactionHideActionType) {
        val hideUnHideRequest = SpendingHideUnHideTransactionRequest(
            actionType = type,
            sourceTransactions = listOf(
                SpendingTransactionsHideUnHideSourceTransaction(
                    transactionDetails.transactionId,
                    transactionDetails.accountIdentifier,
                    false,
                    false
                )
            )
        )

        viewModelScope.launch(dispatcherIo) {
            (spendingRepository.hideSpendingTransaction(hideUnHideRequest) as kotlinx.coroutines.flow.Flow<Resource<*>>).collect { result ->
                when (result.status) {
                    // The progress message appears only if details are already loaded, through
                    // setSnackbarMessage.
                    Status.LOADING -> showHideToggleMessage(type)
                    // A success with null data is ignored, so no reload or confirmation message
                    // follows it.
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> result.data?.let {
                        onHideUnhideSuccess(hideUnHideRequest)
                    }

                    Status.ERROR -> showTransactionErrorSnackbar()
                    else -> Unit
                }
            }
        }
    }

    fun navigateBack() {
        viewModelScope.launch {
            eventChannel.send(TransactionDetailsEvent.Dismiss)
        }
    }

    /**
     * Shows only the upload-receipt sheet; an open add-tag sheet is replaced by it.
     */
    fun showBottomSheet() {
        viewState.update { current ->
            if (current is TransactionDetailsState.Success) {
                current.copy(
                    bottomSheetItem = TagsAction.UploadReceipt(BottomSheetVisibility.VISIBLE)
                )
            } else {
                current
            }
        }
    }

    /**
     * Same path as onUriSelected and onReceiptUri: all three send one UploadReceipt event built
     * from the navigation identifiers.
     */
    fun handleUri(uri: Uri) {
        sendUriRequest(uri)
    }

    /**
     * Read-only view of viewState for the UI to collect.
     */
    fun asViewStateFlow(): StateFlow<TransactionDetailsState> {
        return viewState.asStateFlow()
    }

    /**
     * Resets to Idle while loading, unlike refreshDetails, which keeps the current screen.
     */
    fun reloadDetails() {
        loadTransactionDetails(transactionDetails, true)
    }

    fun onHideToggled(hide: Boolean) {
        hideOrUnhideTransaction(
            if (hide) SpendingTransactionHideActionType.HIDE else SpendingTransactionHideActionType.UNHIDE
        )
    }

    /**
     * The string is parsed into a Uri as it is and sent for the UI to open.
     */
    fun openUrl(url: String) {
        viewModelScope.launch {
            eventChannel.send(TransactionDetailsEvent.ViewEInvoice(Uri.parse(url)))
        }
    }

    /**
     * The account and provider fields come from the navigation arguments, not from the loaded
     * transaction data.
     */
    fun addTag(tag: String) {
        val event = TransactionDetailsEvent.TagClicked(
            tag = tag,
            accountIdentifier = navArgs.transactionData.accountIdentifier,
            providerType = navArgs.transactionData.providerType,
            providerId = navArgs.transactionData.providerId
        )
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    fun showErrorMessage() {
        showGenericErrorMessage()
    }

    /**
     * Only a Success state has a snackbar to clear; other states are returned unchanged.
     */
    fun clearSnackbar() {
        viewState.update { current ->
            // The copy is taken from the latest value, the compare-and-set uses the value read first
            val latest = viewState.value
            if (latest is TransactionDetailsState.Success) {
                latest.copy(snackbarMessage = null)
            } else {
                current
            }
        }
    }

    /**
     * Needs transactionState to hold TransactionData; while it is still Idle the cast throws
     * inside the launched coroutine. Nothing is sent when the first category has no subcategory
     * code. The transaction id comes from the navigation arguments and the account from the loaded
     * data.
     */
    fun submitTagEdit() {
        viewModelScope.launch {
            val data = transactionState.value as TransactionDataEvent.TransactionData
            data.subCategoryCode?.let { code ->
                eventChannel.send(
                    TransactionDetailsEvent.MoveTransaction(
                        transactionName = data.transactionName,
                        transactionId = transactionDetails.transactionId,
                        accountIdentifier = data.accountIdentifier,
                        subcategoryCode = code
                    )
                )
            }
        }
    }

    /**
     * Reloads once with the reported status without the loading reset, then starts polling only
     * when the update carries polling info.
     */
    fun onPollingUpdate(pollingDto: PollingUpdate.UrlAndStatus) {
        loadTransactionDetails(
            transactionDetails,
            showLoading = false,
            pollingStatus = pollingDto.status
        )

        pollingDto.pollingInfo?.let(::startPolling)
    }

    /**
     * The cast runs on the caller's thread and throws while transactionState is still Idle. A
     * missing receipt sends empty ids through orEmpty rather than skipping the event.
     */
    fun downloadReceipt() {

        val data = transactionState.value as TransactionDataEvent.TransactionData
        val receipt: TransactionReceipt? = data.attachmentInfo?.receipt

        viewModelScope.launch {
            eventChannel.send(
                TransactionDetailsEvent.ViewReceipt(
                    receiptId = receipt?.receiptId.orEmpty(),
                    domainReferenceId = receipt?.domainReferenceId.orEmpty(),
                    accountIdentifier = data.accountIdentifier
                )
            )
        }
    }

    /**
     * Reads the transaction data with a safe cast, so sharing also works before it is published;
     * in that case the title falls back to StringLookup.a(1147). PARTIAL_SUCCESS and ERROR both
     * end in the share error snackbar.
     */
    fun shareTransaction() {
        viewModelScope.launch(dispatcherIo) {
            val dispatchers = transactionState.value as? TransactionDataEvent.TransactionData
            transactionRepository.postTransactionShareAsync(
                navArgs.transactionData.transactionId,
                navArgs.transactionData.accountIdentifier
            )
                .collect { result ->
                    when (result.status) {
                        Status.LOADING -> showLoadingMessage()
                        Status.PARTIAL_SUCCESS -> { updateReceiptError(result) }
                        // The loading message is cleared before the share event is sent; a success
                        // with null data clears the message and sends nothing.
                        Status.SUCCESS -> {
                            viewState.update { current ->
                                if (current is TransactionDetailsState.Success) {
                                    current.copy(snackbarMessage = null)
                                } else {
                                    current
                                }
                            }
                            result.data?.let { dto ->
                                eventChannel.send(
                                    TransactionDetailsEvent.OpenSharePdf(
                                        url = dto,
                                        transactionName = dispatchers?.transactionName ?: StringLookup.a(1147)
                                    )
                                )
                            }
                        }

                        Status.ERROR -> updateReceiptError(result)
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Moves the delegate's loading work onto the IO dispatcher; its results come back through the
     * contentState collector.
     */
    fun loadSuggestedTags() {
        viewModelScope.launch(dispatcherIo) {
            tagDelegate.loadDetails()
        }
    }

    /**
     * For an add-tag sheet the hiding is left to the delegate and the state is kept as it is; for
     * the upload-receipt sheet BottomSheetHelper produces the hidden copy. Any state other than
     * Success is left alone.
     */
    override fun hideLoading() {
        viewState.update { current ->
            if (current !is TransactionDetailsState.Success) return@update current
            when (current.bottomSheetItem) {
                is TagsAction.AddTag -> {
                    tagDelegate.hideLoading()
                    current
                }

                is TagsAction.UploadReceipt -> {
                    current.copy(
                        bottomSheetItem = BottomSheetHelper.hide(current.bottomSheetItem)
                    )
                }
            }
        }
    }

    fun showGenericError() {
        showGenericErrorMessage()
    }

    fun showUnknownError() {
        showGenericErrorMessage()
    }

    /**
     * Reloads without the loading reset and shows the reload message on the rebuilt Success state.
     */
    fun showSaveError() {
        loadTransactionDetails(
            transactionDetails,
            showLoading = false,
            snackbarMessage = applicationContextService.getString(SlotConstants.reload_message)
        )
    }

    /**
     * Keeps the current screen during LOADING and clears the snackbar once the new Success is
     * built.
     */
    fun refreshDetails() {
        loadTransactionDetails(transactionDetails, showLoading = false)
    }

    fun onUriSelected(uri: Uri) {
        sendUriRequest(uri)
    }

    fun onReceiptUri(uri: Uri) {
        sendUriRequest(uri)
    }

    /**
     * Forwards the name to the delegate first, then sends a TagDeleted event carrying that same
     * name.
     */
    override fun showAmount(name: String) {
        tagDelegate.showAmount(name)
        viewModelScope.launch {
            eventChannel.send(
                TransactionDetailsEvent.TagDeleted(tag = name)
            )
        }
    }
}
