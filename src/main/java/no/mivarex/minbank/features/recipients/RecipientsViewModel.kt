/*
 * Holds the state of a recipients screen as one StateFlow of RecipientListUiState that the screen
 * observes, plus a buffered channel of one-shot RecipientsNavigation effects. On creation it
 * collects the recipients flow and maps each Resource status to an empty, list or error state. A
 * loaded list is kept as the full list next to a copy filtered by the selected recipient type and
 * the InternationalRecipients toggle. Search text has its separators stripped, and a number that
 * isValidAccount accepts and that no item's name matches starts a fee lookup whose result drives
 * the add-recipient form. Selections and additions navigate through the channel, while removals
 * rewrite the cached lists locally without reloading.
 */
package no.mivarex.minbank.features.recipients

import theme2.ThemeUtils
import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import strings.StringLookup
import app.store.ItemStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.RecipientType
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto
import no.mivarex.tetris.library.util.SnackbarUiState
import app.payment2.InstantPaymentFeeApi
import app.recipients.ui.RecipientDetailsState
import app.recipients.ui.RecipientListUiState
import recipientsui.RecipientsAction
import app.recipients.ui.RecipientsListState
import app.recipients.ui.RecipientsNavigation
import resources.StringConstants
import app.util.StringUtils
import toggles.FeatureToggle

/**
 * savedStateHandle is not kept as a property; it is read once below to build the screen arguments.
 */
class RecipientsViewModel(
    private val dispatcherIo: CoroutineDispatcher,
    private val loadRecipientItemsUseCase: RecipientsFlowCombiner,
    private val paymentUtilsRepository: InstantPaymentFeeApi,
    private val featureTogglingService: ItemStateStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Its startingPayment flag decides whether selections open the payment overview screens or the
     * details screens, and which label dispatchAddRecipient sends.
     */
    private val savedStateHolder = RecipientsScreenArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * BUFFERED capacity lets trySend queue events while nothing collects, and a full buffer makes
     * trySend fail so the event is dropped; receiveAsFlow hands each event to a single collector,
     * so events are consumed once and not replayed.
     */
    private val effectChannel = Channel<RecipientsNavigation>(Channel.BUFFERED)
    val effects: Flow<RecipientsNavigation>
        get() = effectChannel.receiveAsFlow()

    /**
     * The list starts Empty and not refreshing until loadRecipients emits; the chips and FAB items
     * follow the InternationalRecipients toggle as read at construction, and DOMESTIC is the
     * starting type.
     */
    private val uiStateFlow = MutableStateFlow(
        RecipientListUiState(
            startingPayment = isFlagEnabled(),
            recipientTypeChipsShown = featureTogglingService.load(FeatureToggle.InternationalRecipients),
            fabItemsEnabled = featureTogglingService.load(FeatureToggle.InternationalRecipients),
            refreshing = false,
            selectedRecipientType = RecipientType.DOMESTIC,
            recipientsListState = RecipientsListState.Empty.INSTANCE,
            searchText = "",
            addRecipientFormState = RecipientDetailsState.Idle.INSTANCE,
        )
    )

    /**
     * The screen gets a read-only view and can change the state only through the public methods
     * below.
     */
    val uiState: StateFlow<RecipientListUiState> = uiStateFlow

    init {
        // Starts the first load as soon as the view model exists, with refreshing false so its
        // LOADING emission does not show a refresh indicator.
        loadRecipients(false)
    }

    private fun isFlagEnabled(): Boolean = savedStateHolder.startingPayment

    private fun validateAccountNumber(accountNumber: String) {
        viewModelScope.launch(dispatcherIo) {
            paymentUtilsRepository.fetchFee(accountNumber)
                .collect { resource ->
                    when (resource.status) {
                        // While the lookup runs, the form is hidden as Dismissed rather than reset
                        // to Idle.
                        Status.LOADING -> {
                            uiStateFlow.update { it.copy(addRecipientFormState = RecipientDetailsState.Dismissed.INSTANCE) }
                        }

                        Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                            // data may be null even on success; the recipient then gets the
                            // StringLookup fallback name and null paymentRules, but
                            // paymentRulesFetched is still true.
                            val paymentValidationRulesDto = resource.data
                            uiStateFlow.update {
                                val recipientDetail = RecipientDto(
                                    name = paymentValidationRulesDto?.beneficiaryName
                                        ?: StringLookup.get(2607),
                                    accountNumber = accountNumber,
                                    paymentRules = paymentValidationRulesDto,
                                    paymentRulesFetched = true
                                )
                                it.copy(addRecipientFormState = RecipientDetailsState.Visible(recipientDetail))
                            }
                        }

                        Status.ERROR -> {
                            // The form goes back to Idle, then a long snackbar is set whose action
                            // is SearchChanged with the same stripped number, so a retry runs
                            // handleAction, updateSearchText and searchAccount again.
                            uiStateFlow.update { it.copy(addRecipientFormState = RecipientDetailsState.Idle.INSTANCE) }
                            uiStateFlow.update {
                                val snackbarUiState = SnackbarUiState.Message(
                                    StringConstants.accountLookupError,
                                    StringConstants.tryAgain,
                                    SnackbarDuration.Long,
                                    RecipientsAction.SearchChanged(accountNumber)
                                )
                                it.copy(snackbarUiState = snackbarUiState)
                            }
                        }
                    }
                }
        }
    }

    // Without the toggle only domestic recipients are shown, whatever type is selected.
    private fun filterRecipientsByType(
        recipients: List<RecipientItem>,
        recipientType: RecipientType
    ): List<RecipientItem> {
        // Example: with the toggle off and INTERNATIONAL selected, two domestic items and one
        // international item give the two domestic ones; with it on, the international one. The
        // toggle is read again for each item.
        return recipients.filter {
            it.recipientType == if (featureTogglingService.load(FeatureToggle.InternationalRecipients)) {
                recipientType
            } else {
                RecipientType.DOMESTIC
            }
        }
    }

    private fun getRecipientsOfType(recipientType: RecipientType): List<RecipientItem> {
        // Filters the full list held in the current state, not the filtered one, so switching type
        // can bring back items of the other type; any state other than RecipientsListItems gives
        // an empty list.
        return when (val icr = uiState.value.recipientsListState) {
            is RecipientsListState.RecipientsListItems -> filterRecipientsByType(icr.recipients as List<RecipientItem>, recipientType)
            else -> emptyList()
        }
    }

    private fun searchAccount(input: String) {
        // Input typed with separators is checked and looked up in its stripped form.
        val strippedInput = StringUtils.removeSeparators(input)
        // The lookup runs only when isValidAccount accepts the stripped input and
        // containsAccountNumber finds no match; otherwise any open form is reset to Idle. Both
        // operands are evaluated every time, since and is an infix function, not &&.
        if (ThemeUtils.INSTANCE.isValidAccount(strippedInput).and(!containsAccountNumber(strippedInput))) {
            validateAccountNumber(strippedInput)
        } else {
            uiStateFlow.update { it.copy(addRecipientFormState = RecipientDetailsState.Idle.INSTANCE) }
        }
    }

    /**
     * Compares the stripped input with each item's name; gives false when no list is loaded.
     */
    private fun containsAccountNumber(strippedAccountNumber: String) =
        (uiStateFlow.value.recipientsListState as? RecipientsListState.RecipientsListItems)?.recipients?.filterIsInstance<RecipientItem>()?.any {
            it.name == strippedAccountNumber
        } ?: false

    private fun dispatchDomesticRecipient(recipient: RecipientDto) {
        viewNavigationActions(
            RecipientsNavigation.NavigateToDomesticDetailsScreen(
                recipient
            )
        )
    }

    private fun dispatchDomesticRecipientUpdate(recipient: RecipientDto) {
        viewNavigationActions(
            RecipientsNavigation.NavigateToDomesticPaymentOverviewScreen(
                recipient
            )
        )
    }

    private fun dispatchInternationalRecipient(recipient: InternationalRecipientsItemDto) {
        viewNavigationActions(
            RecipientsNavigation.NavigateToInternationalDetailsScreen(
                recipient
            )
        )
    }

    private fun dispatchInternationalRecipientUpdate(recipient: InternationalRecipientsItemDto) {
        viewNavigationActions(
            RecipientsNavigation.NavigateToInternationalPaymentOverviewScreen(
                recipient
            )
        )
    }

    private fun dispatchInternationalSelection(recipient: InternationalRecipientsItemDto) {
        // Same choice as onRecipientSelected: when the screen was opened to start a payment, an
        // international pick opens the payment overview, otherwise the details screen.
        if (isFlagEnabled()) {
            dispatchInternationalRecipientUpdate(recipient)
        } else {
            dispatchInternationalRecipient(recipient)
        }
    }

    private fun viewNavigationActions(viewNavigation: RecipientsNavigation) {
        // trySend does not suspend, so the launch only schedules the send in viewModelScope; a
        // failed send is not retried.
        viewModelScope.launch {
            effectChannel.trySend(viewNavigation)
        }
    }

    private fun loadRecipients(refreshing: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            // Both selection callbacks go into the flow combiner so each built item calls back
            // into this view model; the unchecked casts rely on the combiner handing the matching
            // DTO types and a Resource of RecipientItem lists.
            loadRecipientItemsUseCase.recipientsFlow(
                refreshing,
                { onRecipientSelected(it as RecipientDto) },
                { dispatchInternationalSelection(it as InternationalRecipientsItemDto) }
            ).collect { res -> val resource = res as Resource<List<RecipientItem>>
                when (resource.status) {
                    Status.LOADING -> {
                        // Each LOADING emission clears the list; refreshing comes from the
                        // argument, so only refreshRecipients shows the indicator.
                        uiStateFlow.update {
                            it.copy(
                                refreshing = refreshing,
                                recipientsListState = RecipientsListState.Empty.INSTANCE
                            )
                        }
                    }

                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        uiStateFlow.update {
                            // The unfiltered list is kept beside the filtered view so later type
                            // switches and removals can re-filter without reloading; null data
                            // becomes an empty list.
                            val recipients = resource.data ?: emptyList()
                            val recipientList = filterRecipientsByType(
                                resource.data ?: emptyList(),
                                uiStateFlow.value.selectedRecipientType
                            )
                            it.copy(
                                refreshing = false,
                                recipientsListState = RecipientsListState.RecipientsListItems(
                                    recipientList,
                                    recipients
                                )
                            )
                        }
                    }

                    Status.ERROR -> {
                        uiStateFlow.update {
                            // A missing error or message becomes an empty string in the Error
                            // state.
                            val recipientListState = RecipientsListState.Error(resource.error?.message.orEmpty())
                            it.copy(refreshing = false, recipientsListState = recipientListState)
                        }
                    }
                }
            }
        }
    }

    /**
     * Public so the domestic selection callback passed in loadRecipients can route here;
     * startingPayment picks the payment overview over the details screen.
     */
    fun onRecipientSelected(recipient: RecipientDto) {
        if (isFlagEnabled()) {
            dispatchDomesticRecipientUpdate(recipient)
        } else {
            dispatchDomesticRecipient(recipient)
        }
    }

    // A domestic recipient's details screen asks for a payment to it (RecipientsManagementFragment's result listener).
    fun startDomesticPayment(recipient: RecipientDto) = dispatchDomesticRecipientUpdate(recipient)

    fun onDismiss() = viewNavigationActions(RecipientsNavigation.NavigateBack.INSTANCE)
    /**
     * With the default argument a SelectRecipient event is still emitted, carrying null.
     */
    fun dispatchRecipientRemoval(recipient: RecipientDto? = null) = viewNavigationActions(
        RecipientsNavigation.SelectRecipient(recipient)
    )

    /**
     * The label sent with SelectItem is newRecipientForPayment when the screen was opened to pay,
     * newRecipient otherwise.
     */
    fun dispatchAddRecipient() = viewNavigationActions(
        RecipientsNavigation.SelectItem(
            if (savedStateHolder.startingPayment) StringConstants.newRecipientForPayment else StringConstants.newRecipient
        )
    )

    fun setRecipientType(recipientType: RecipientType) {
        // Keeps the full list and replaces only the filtered view; if no list is loaded, both
        // lists are empty and an Empty or Error state turns into an empty RecipientsListItems.
        uiStateFlow.update { uiState ->
            val recipients = (uiStateFlow.value.recipientsListState as? RecipientsListState.RecipientsListItems)
                ?.recipients ?: emptyList<RecipientItem>()
            uiState.copy(
                selectedRecipientType = recipientType,
                recipientsListState = RecipientsListState.RecipientsListItems(
                    getRecipientsOfType(recipientType),
                    recipients
                )
            )
        }
    }

    fun refreshRecipients() {
        // The list is cleared and refreshing set before the load starts, so the indicator shows at
        // once; the LOADING emission then writes the same values again.
        uiStateFlow.update {
            it.copy(recipientsListState = RecipientsListState.Empty.INSTANCE, refreshing = true)
        }
        loadRecipients(true)
    }

    fun updateSearchText(searchText: String) {
        // The raw text is stored for the field while searchAccount works on the stripped form.
        uiStateFlow.update {
            it.copy(searchText = searchText)
        }
        searchAccount(searchText)
    }

    /**
     * Entry point for snackbar actions such as the retry built in validateAccountNumber.
     */
    fun handleAction(action: RecipientsAction) {
        when (action) {
            is RecipientsAction.SearchChanged -> {
                updateSearchText(action.text)
            }
        }
    }

    fun resetSearchResults() {
        viewModelScope.launch {
            // Only the snackbar goes back to Idle; the search text and the form state are left as
            // they are.
            uiStateFlow.update {
                it.copy(snackbarUiState = SnackbarUiState.Idle)
            }
        }
    }

    fun resetFormState() {
        viewModelScope.launch {
            // Only clears scrollToTop, which the two removal methods set to true after rewriting
            // the list.
            uiStateFlow.update {
                it.copy(scrollToTop = false)
            }
        }
    }

    // Replaces the existing entry of this recipient with a fresh one appended at the end of the list.
    fun removeInternationalRecipient(recipientItem: InternationalRecipientsItemDto, stringId: Int) {
        // The snackbar is set even when no list is loaded; the list below is rewritten only for a
        // RecipientsListItems state.
        uiStateFlow.update {
            it.copy(
                snackbarUiState = SnackbarUiState.Message(
                    messageResId = stringId
                )
            )
        }
        val recipientsListState = uiStateFlow.value.recipientsListState
        if (recipientsListState is RecipientsListState.RecipientsListItems) {
            // Example: items with detail A, B and C and a recipientId of B give A, C and then a
            // new international item built from recipientItem, whose selection routes through
            // dispatchInternationalSelection.
            val filteredList = (recipientsListState.recipients as List<RecipientItem>).filterNot {
                it.detail == recipientItem.recipientId
            } + (RecipientItem.InternationalRecipientItem(recipientItem) { dispatchInternationalSelection(recipientItem) })

            // Both lists are rebuilt from the state captured above, and the view is filtered by
            // the current type.
            uiStateFlow.update {
                it.copy(
                    recipientsListState = recipientsListState.copy(
                        filterRecipientsByType(filteredList, uiStateFlow.value.selectedRecipientType),
                        filteredList
                    ),
                    scrollToTop = true
                )
            }
        }
    }

    fun removeRecipientById(recipientId: String) {
        // Unlike removeInternationalRecipient nothing is re-added, and the snackbar uses the fixed
        // recipientDeleted text.
        uiStateFlow.update {
            it.copy(snackbarUiState = SnackbarUiState.Message(messageResId = StringConstants.recipientDeleted))
        }
        val currentRecipientsState = uiStateFlow.value.recipientsListState
        if (currentRecipientsState is RecipientsListState.RecipientsListItems) {
            // Every item whose detail equals recipientId is dropped; an unknown id leaves the list
            // as it was, but scrollToTop is still set.
            val updatedRecipients = (currentRecipientsState.recipients as List<RecipientItem>).filter {
                it.detail != recipientId
            }
            uiStateFlow.update {
                it.copy(
                    recipientsListState = currentRecipientsState.copy(
                        filterRecipientsByType(
                            updatedRecipients,
                            uiStateFlow.value.selectedRecipientType
                        ),
                        updatedRecipients
                    ),
                    scrollToTop = true
                )
            }
        }
    }
}
