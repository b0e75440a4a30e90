package no.mivarex.minbank.features.spending.budget.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import no.mivarex.minbank.R
import budgets.BudgetState
import budgets.UiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.features.spending.budget.BudgetFrequencyText
import no.mivarex.minbank.features.spending.budget.BudgetViewHelper
import no.mivarex.minbank.features.spending.budget.BudgetViewHelper.BudgetViewType
import no.mivarex.minbank.models.aws.BudgetFrequency
import no.mivarex.minbank.models.aws.BudgetSpendingStatus
import no.mivarex.minbank.models.dto.BudgetDto
import app.budget.api.BudgetFlowApi
import app.resources.ResourceProvider
import status.Resource
import app.util.ErrorMessages
import java.time.LocalDate

/**
 * ViewModel for the Budget Overview screen.
 *
 * Responsibilities:
 * - Collects budget data from the repository via a Flow.
 * - Stores the current budget list and related UI state.
 * - Emits one-time UI events (navigation).
 * - Separates concerns by exposing immutable state and event streams
 *   to the Compose layer, while keeping mutable internals private.
 */
class BudgetOverviewViewModel(
    private val budgetRepository: BudgetFlowApi,
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationContextService: ResourceProvider,
) : ViewModel() {
    companion object

    // Internal mutable UI state (not exposed directly)
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading(R.string.budget_overview_title))

    // Internal loading state of the budget list
    private val _loadState = MutableStateFlow<BudgetState>(BudgetState.Idle.INSTANCE)

    // One-time UI events (navigation)
    private val _events = Channel<UiEvent>(Channel.BUFFERED)

    // Public immutable view of UI state for Compose
    fun getUiStateFlow(): StateFlow<UiState> = _uiState.asStateFlow()

    // Public stream of UI events to be collected in the Compose layer
    val events: Flow<UiEvent> = _events.receiveAsFlow()

    private fun createNoticeState(): UiState.Notice = UiState.Notice(R.string.budget_overview_title)

    /**
     * Transforms repository [Resource] state into a [UiState.Error]
     * with a localized, user-facing error message.
     *
     * @return A [UiState.Error] instance to update the UI.
     */
    private fun Resource<List<BudgetDto>>.toErrorState(): UiState.Error {
        // Map the repository error to a localized message string.
        val errorMessage = ErrorMessages.formatErrorFromModelWithService(this, applicationContextService, false)

        // The generic error text and the mapped repository message are joined directly. No
        // separator is added.
        return UiState.Error(
            R.string.budget_overview_title,
            message = applicationContextService.getString(R.string.err_msg) + errorMessage
        )
    }

    private fun BudgetDto.toBudgetItem(): BudgetItem {
        val formattedBudget =
            BudgetViewHelper.getTitle(BudgetViewType.DEFAULT, this, applicationContextService)
        val budgetSubtitle =
            BudgetViewHelper.getSubtitle(BudgetViewType.DEFAULT, this, applicationContextService)
        // This `when` is an expression, so it must cover every BudgetSpendingStatus value. A new
        // status will not compile until it is given a theme here.
        val budgetThemeVariant = when (spendingBasedBudgetSpendingStatus) {
            BudgetSpendingStatus.POSITIVE -> ProgressTheme.INFO
            BudgetSpendingStatus.WARNING -> ProgressTheme.WARNING
            BudgetSpendingStatus.NEGATIVE -> ProgressTheme.ERROR
        }

        // Share of the budget amount that is used, capped at the full budget
        val progress = minOf(remainingAmount.value.abs(), budgetAmount.value)
            .toFloat() / budgetAmount.value.toFloat()

        // Worked example: remainingAmount -150 against budgetAmount 100 gives min(150, 100) / 100
        // = 1.0, and 40 against 100 gives 0.4. Because of abs(), a negative remaining amount
        // counts the same as a positive one.
        return BudgetItem(
            budgetId,
            formattedBudget,
            BudgetViewHelper.getCategoryIcon(
                budgetType = budgetType,
                budgetTypeCode = budgetTypeCode
            ),
            budgetSubtitle,
            progress,
            // Shown without a sign, so an overspent remainder reads as its size.
            CurrencyFormatter.formatBigDecimal(
                remainingAmount.value.abs(),
                remainingAmount.currency
            ),
            CurrencyFormatter.formatBigDecimal(
                budgetAmount.value.abs(),
                budgetAmount.currency
            ),
            budgetThemeVariant,
        )
    }

    /**
     * compareValues places a null before any non-null value.
     */
    private class BudgetFrequencyComparator : Comparator<Pair<BudgetFrequency, List<BudgetItem>>> {
        override fun compare(
            o1: Pair<BudgetFrequency, List<BudgetItem>>,
            o2: Pair<BudgetFrequency, List<BudgetItem>>
        ): Int = compareValues(o1.first, o2.first)
    }

    private class BudgetDtoComparator : Comparator<BudgetDto> {
        override fun compare(o1: BudgetDto, o2: BudgetDto): Int =
            compareValues(o1.systemSortingOrder, o2.systemSortingOrder)
    }

    /**
     * groupBy keeps groups in the order each frequency first appears. Budgets inside a group are
     * sorted by systemSortingOrder, and sortedWith is stable, so equal orders keep their input
     * order. The groups are then ordered by BudgetFrequency's natural order.
     */
    private fun List<BudgetDto>.groupByFrequency(): List<FrequencyAndBudgetsItem> =
        this.groupBy { it.budgetFrequency }
            .map { (freq, budgets) -> freq to budgets.sortedWith(BudgetDtoComparator()).map { it.toBudgetItem() } }
            .sortedWith(BudgetFrequencyComparator())
            .map { (freq, items) ->
                val today = LocalDate.now()
                FrequencyAndBudgetsItem(
                    BudgetFrequencyText.INSTANCE.frequencyDateLabel(
                        freq,
                        today,
                        applicationContextService
                    ),
                    items
                )
            }

    private inner class BudgetResultCollector(
        private val model: BudgetOverviewViewModel,
        private val historyActionTitle: String,
        private val accessibilityActionHint: String,
    ) : FlowCollector<Resource<List<BudgetDto>>> {
        override suspend fun emit(value: Resource<List<BudgetDto>>) {
            when (value.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data leaves both states unchanged.
                    value.data?.let {
                        model.displayBudgets(
                            budgets = it,
                            historyActionTitle = this@BudgetResultCollector.historyActionTitle,
                            accessibilityActionHint = this@BudgetResultCollector.accessibilityActionHint
                        )
                    }
                }

                Status.LOADING -> {
                    model.showLoading()
                }

                // PARTIAL_SUCCESS is handled like ERROR. Any data it carries is dropped and the
                // whole UI state is replaced by an error.
                Status.PARTIAL_SUCCESS,
                Status.ERROR -> {
                    // Emit failed loading state.
                    model._loadState.emit(BudgetState.Failed.INSTANCE)

                    // The previous state, including its message, is ignored here.
                    model._uiState.update { current ->
                        // Convert repository state to UI error state
                        // and update the UI state safely.
                        val errorState = value.toErrorState()
                        errorState
                    }
                }
            }
        }
    }

    /**
     * Both strings are resolved before the launch, on the calling thread. Each call starts another
     * collection in viewModelScope, and earlier collections keep running until the scope is
     * cleared.
     */
    private fun fetchBudgets(withMinFetchDuration: Boolean) {
        val accessibilityActionHint = applicationContextService.getString(R.string.udvid_visning_aktiv_accessibility_hint)
        val historyActionTitle = applicationContextService.getString(R.string.passet_historikk)

        viewModelScope.launch(dispatcherIo) {
            budgetRepository.getBudgetsPageFlow(
                30,
                withMinFetchDuration,
            ).collect(
                BudgetResultCollector(
                    model = this@BudgetOverviewViewModel,
                    historyActionTitle = historyActionTitle,
                    accessibilityActionHint = accessibilityActionHint
                )
            )
        }
    }

    private suspend fun displayBudgets(
        budgets: List<BudgetDto>,
        historyActionTitle: String,
        accessibilityActionHint: String,
    ) {
        // An empty list still counts as a successful load. Because of that, openBudgetDetails
        // finds no match instead of treating the state as not loaded.
        if (budgets.isEmpty()) {
            // A pending message survives the switch to Notice. The same carry-over is done for
            // Loading and Success.
            _uiState.update { current -> createNoticeState().copy(snackbar = current.snackbar) }
            _loadState.emit(BudgetState.Success(emptyList<BudgetDto>()))
            return
        }

        // The raw DTOs are stored before mapping, so openBudgetDetails can look budgets up by id.
        _loadState.emit(BudgetState.Success(budgets))

        val mappedBudgets = budgets.groupByFrequency()
        val setHistoryActionItem = HistoryItem(
            historyActionTitle,
            accessibilityActionHint
        )

        _uiState.update { current ->
            UiState.Success(
                R.string.budget_overview_title,
                items = mappedBudgets,
                historyItem = setHistoryActionItem,
                snackbar = current.snackbar,
            )
        }
    }

    private suspend fun showLoading() {
        _uiState.update { current ->
            UiState.Loading(R.string.budget_overview_title, snackbar = current.snackbar)
        }
        _loadState.emit(BudgetState.Idle.INSTANCE)
    }

    /**
     * Shows a standard loading error message to the user.
     *
     * An error state already on screen is left unchanged.
     */
    fun showLoadErrorMessage() {
        // update may run this lambda more than once under contention, so it must stay free of side
        // effects.
        _uiState.update { current ->
            // Retrieve and apply a predefined error message string.
            val message = applicationContextService.getString(R.string.laste_data_error_message)
            when (current) {
                is UiState.Error -> current
                is UiState.Loading -> current.copy(snackbar = message)
                is UiState.Notice -> current.copy(snackbar = message)
                is UiState.Success -> current.copy(snackbar = message)
            }
        }
    }

    /**
     * Shows the confirmation that a budget was deleted.
     *
     * An error state already on screen is left unchanged.
     */
    fun showBudgetDeletedMessage() {
        _uiState.update { current ->
            val message = applicationContextService.getString(R.string.budget_info_delete_success)
            when (current) {
                is UiState.Error -> current
                is UiState.Loading -> current.copy(snackbar = message)
                is UiState.Notice -> current.copy(snackbar = message)
                is UiState.Success -> current.copy(snackbar = message)
            }
        }
    }

    // Public API used by the Compose UI

    /**
     * Triggers a reload of all budgets without forcing a minimum loading duration.
     */
    fun reloadBudgets() {
        fetchBudgets(withMinFetchDuration = false)
    }

    /**
     * Lookup only works after a successful load. While loading, after a failure, or for an unknown
     * id, nothing is sent. If an id appears twice, the first match is used.
     */
    fun openBudgetDetails(budgetId: String) {
        viewModelScope.launch(dispatcherIo) {
            (_loadState.value as? BudgetState.Success)
                ?.budgets
                ?.firstOrNull { it.budgetId == budgetId }
                ?.let { _events.send(UiEvent.NavigateToBudgetDetails(it)) }
        }
    }

    /**
     * With a BUFFERED channel, send only suspends once the buffer is full. receiveAsFlow hands
     * each event to a single collector. Events sent while nobody collects wait in the buffer.
     */
    fun onAddBudgetClicked() {
        viewModelScope.launch {
            _events.send(UiEvent.NavigateToNewBudget)
        }
    }

    fun onBudgetSettingsClicked() {
        viewModelScope.launch(dispatcherIo) {
            _events.send(UiEvent.NavigateToBudgetSettings)
        }
    }

    fun onBackClicked() {
        viewModelScope.launch(dispatcherIo) {
            _events.send(UiEvent.NavigateToBudgetCreate)
        }
    }

    /**
     * Forces a reload of all budgets, allowing the minimum loading duration
     * to apply.
     */
    fun forceReloadBudgets() {
        fetchBudgets(withMinFetchDuration = true)
    }

    /**
     * Clears any visible error message.
     */
    fun clearErrorMessage() {
        // Only Success loses its message here. Loading and Notice keep theirs, and Error keeps its
        // message.
        _uiState.update { current ->
            when (current) {
                is UiState.Success -> current.copy(snackbar = null)
                else -> current
            }
        }
    }

    /**
     * Displays a message formatted with the provided budget name.
     *
     * An error state already on screen is left unchanged.
     *
     * @param budgetName The name of the affected budget.
     */
    fun showBudgetMessage(budgetName: String) {
        _uiState.update { currentState ->
            // Generate a simple formatted message using localized string resources.
            val message = applicationContextService.getFormattedString(
                R.string.budget_created_success,
                budgetName
            )

            // The success text goes into snackbar, the same field that holds error texts.
            when (currentState) {
                is UiState.Loading -> currentState.copy(snackbar = message)
                is UiState.Success -> currentState.copy(snackbar = message)
                is UiState.Notice -> currentState.copy(snackbar = message)
                is UiState.Error -> currentState
            }
        }
    }

    // UI events that are sent once to the Compose layer
    sealed class UiEvent {
        object NavigateToBudgetCreate : UiEvent()
        object NavigateToNewBudget : UiEvent()
        object NavigateToBudgetSettings : UiEvent()
        /**
         * Carries the DTO from the most recent successful load, not the mapped BudgetItem.
         */
        data class NavigateToBudgetDetails(val budgetDto: BudgetDto) : UiEvent()
    }
}
