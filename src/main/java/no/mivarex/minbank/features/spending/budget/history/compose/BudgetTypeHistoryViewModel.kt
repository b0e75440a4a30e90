/*
 * Loads budget type history from the repository as a flow and turns each emitted resource into a
 * screen state held in a StateFlow that starts as Loading. A non-empty success list becomes
 * history items with a rounded percentage label, an empty list becomes the Empty state, and errors
 * or partial successes become the Error state with a formatted message appended. Navigation goes
 * out as one-off events through a channel that the screen collects separately from the state.
 * refresh asks the repository without forcing a reload, while reload forces one.
 */
package no.mivarex.minbank.features.spending.budget.history.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.api.BudgetFlowApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.spending.budget.BudgetViewHelper
import no.mivarex.minbank.models.aws.BudgetType
import no.mivarex.minbank.models.dto.BudgetTypeHistoryDto
import no.mivarex.minbank.R
import app.resources.ResourceProvider
import status.Resource
import app.util.ErrorMessages

class BudgetTypeHistoryViewModel(
    private val budgetRepository: BudgetFlowApi,
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationContextService: ResourceProvider,
) : ViewModel() {

    /**
     * A default rendezvous channel: send suspends until the screen collects, and receiveAsFlow
     * hands each event to one collector only, so navigation is not replayed the way state is.
     */
    private val events = Channel<BudgetHistoryNavigation>()
    /**
     * Starts as Loading so the screen has a header before the repository emits anything.
     */
    private val state = MutableStateFlow<BudgetHistoryState>(BudgetHistoryState.Loading(R.string.budget_history_header))

    fun getState(): StateFlow<BudgetHistoryState> = state.asStateFlow()

    fun getEvents(): Flow<BudgetHistoryNavigation> = events.receiveAsFlow()

    fun refresh() {
        loadHistory(forceReload = false)
    }

    fun selectBudgetType(budgetTypeName: String, budgetType: BudgetType, budgetTypeCode: String) {
        viewModelScope.launch { events.send(BudgetHistoryNavigation.NavigateToHistory(budgetTypeName, budgetType, budgetTypeCode)) }
    }

    fun reload() {
        loadHistory(forceReload = true)
    }

    /**
     * Returns the launched job, which completes only once a collector has taken the Default event,
     * because the channel has no buffer.
     */
    fun dismiss(): Job {
        return viewModelScope.launch { events.send(BudgetHistoryNavigation.Default.INSTANCE) }
    }

    private fun loadHistory(forceReload: Boolean) {
        // Each call launches a new collection on the IO dispatcher. It runs until the repository
        // flow completes or viewModelScope is cancelled.
        viewModelScope.launch(dispatcherIo) {
            budgetRepository.getBudgetTypesFlow(forceReload)
                .collect { budgetHistoryResponse ->
                    when (budgetHistoryResponse.status) {
                        Status.SUCCESS -> {
                            // A SUCCESS with null data emits nothing, so the previous state stays
                            // on screen.
                            budgetHistoryResponse.data?.let { budgetHistory ->
                                if (budgetHistory.isEmpty()) {
                                    state.emit(createEmptyState())
                                } else {
                                    state.emit(
                                        BudgetHistoryState.Success(
                                            header = R.string.budget_history_header,
                                            items = mapToItems(budgetHistory)
                                        )
                                    )
                                }
                            }
                        }
                        Status.LOADING -> state.emit(BudgetHistoryState.Loading(R.string.budget_history_header))
                        // A partial success is shown the same way as a failure, and its data is
                        // not displayed.
                        Status.PARTIAL_SUCCESS, Status.ERROR -> state.emit(createErrorState(budgetHistoryResponse))
                        else -> {
                            // Ignore
                        }
                    }
                }
        }
    }

    private fun mapToItems(budgetDtos: List<BudgetTypeHistoryDto>): List<HistoryItem> {
        return budgetDtos.map { dto ->
            val percentage = dto.percentageWithInBudgetLimit.toDouble().roundToInt()
            val formatted = applicationContextService.getFormattedString(R.string.budget_history_percentage_of_limit, "$percentage%")

            HistoryItem(
                dto.budgetTypeName,
                BudgetViewHelper.getCategoryIcon(dto.budgetType, dto.budgetTypeCode),
                formatted,
                HistoryData(dto.budgetTypeCode, dto.budgetType, dto.budgetTypeName)
            )
        }
    }

    private fun createEmptyState(): BudgetHistoryState.Empty {
        return BudgetHistoryState.Empty(
            header = R.string.budget_history_header,
            title = applicationContextService.getString(R.string.budget_history_message_empty_title),
            message = applicationContextService.getString(R.string.budget_history_message_empty_message),
            icon = R.drawable.no_spesific
        )
    }

    private fun createErrorState(budgetHistoryResponse: Resource<*>): BudgetHistoryState.Error {
        // The formatted error text is appended directly after the generic error message, with no
        // separator added here.
        val errorMessage = ErrorMessages.formatErrorFromModelWithService(budgetHistoryResponse, applicationContextService, false)

        return BudgetHistoryState.Error(
            header = R.string.budget_history_header,
            title = applicationContextService.getString(R.string.budget_history_message_error_title),
            message = applicationContextService.getString(R.string.budget_history_message_error_message) + errorMessage,
            buttonText = applicationContextService.getString(R.string.budget_history_button_error_text),
            icon = R.drawable.cloud_sad
        )
    }
}
