/*
 * Loads the budget history for one budget type and code and exposes it as a StateFlow of list
 * items for the screen. loadBudgetType stores both keys and calls fetchHistory. fetchHistory
 * collects the repository flow on the IO dispatcher through HistoryCollector. HistoryCollector
 * turns each Resource emission into a ViewItems value: year-grouped budgets, an empty-state card,
 * loading placeholders, or an error card with a retry button. loadBudgetType must run before
 * reload, because reload reads the lateinit keys.
 */
package no.mivarex.minbank.features.spending.budget.history

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.budget.api.BudgetFlowApi
import app.card.epoxy.MessageCard
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.Spacer
import app.constants.IntConstants
import app.util.ErrorMessages
import app.items.SectionHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.spending.budget.BudgetViewHelper
import no.mivarex.minbank.models.aws.BudgetType
import no.mivarex.minbank.models.dto.BudgetDto
import app.constants2.DimenIds
import app.constants2.IconRes
import no.mivarex.minbank.R
import app.resources.ResourceProvider
import status.Resource
import java.time.LocalDate

class BudgetHistoryViewModel(
    private val budgetRepository: BudgetFlowApi,
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationContextService: ResourceProvider,
) : ViewModel() {

    /**
     * Starts with no items and isLoading true, so the screen is in a loading state before the flow
     * emits anything.
     */
    private val state = MutableStateFlow(ViewItems(emptyList(), isLoading = true))

    /**
     * Calling reload before loadBudgetType throws UninitializedPropertyAccessException here.
     */
    private lateinit var budgetType: BudgetType
    private lateinit var budgetTypeCode: String

    fun getViewState() = state.asStateFlow()

    /**
     * Each call launches a new collection in viewModelScope, which lives until the flow completes
     * or the ViewModel is cleared.
     */
    fun loadBudgetType(budgetType: BudgetType, budgetTypeCode: String){
        this.budgetType = budgetType
        this.budgetTypeCode = budgetTypeCode

        fetchHistory(this.budgetType, this.budgetTypeCode)
    }

    fun reload() {
        fetchHistory(budgetType, budgetTypeCode)
    }

    private fun fetchHistory(budgetType: BudgetType, budgetTypeCode: String) {
        // Both collecting and the state emits run on dispatcherIo. MutableStateFlow accepts emits
        // from any thread.
        viewModelScope.launch(dispatcherIo) {
            budgetRepository.getBudgetsFlow(
                budgetType,
                budgetTypeCode,
                30,
            ).collect(HistoryCollector(this@BudgetHistoryViewModel, budgetType, budgetTypeCode))
        }
    }

    /**
     * Budgets are grouped by the year of their end date, so one running from December 2023 to
     * January 2024 is listed under 2024. For budgets ending in 2023 and 2024 the result is:
     * spacer, "2024" header, the 2024 budgets by ascending start date, then spacer, "2023" header,
     * the 2023 budgets.
     */
    private fun buildItems(budgetDtos: List<BudgetDto>): List<CarouselDefaults> {
        // One section per year, newest year first, each followed by that year's budgets
        val items = budgetDtos
            .groupBy { it.budgetEndDate.year }
            .map { (year, budgets) ->
                year to budgets.sortedWith(BudgetDtoComparator())
                    .map { BudgetViewHelper.createHistoryItem(it, applicationContextService) }
            }.sortedWith(YearDescendingComparator())
            .flatMap { (year, historyItems) ->
                listOf(headerItem(), yearHeaderItem(year)) + historyItems
            }

        return items
    }

    /**
     * Used only when a successful result holds an empty list, so an empty history shows one
     * message card instead of nothing.
     */
    private fun emptyItems(): List<CarouselDefaults> {
        return listOf(
            MessageCard(
                title = applicationContextService.getString(R.string.noHistoryTitle),
                message = applicationContextService.getString(R.string.noHistoryMessage),
                iconRes = IconRes.emptyState,
            )
        )
    }

    private fun headerItem() = Spacer(
        sizeRes = DimenIds.spacerSize,
        colorRes = IntConstants.spacerColor,
    )

    private fun yearHeaderItem(year: Int) = SectionHeader(
        subHeaderText = year.toString(),
        showTopSeparator = false,
        showBottomSeparator = false,
        showBackground = true,
    )

    /**
     * isLoading defaults to false. Only the initial state and the LOADING branch set it to true.
     */
    data class ViewItems(
        val items: List<CarouselDefaults>,
        val isLoading: Boolean = false,
    )

    class YearDescendingComparator : Comparator<Pair<Int, List<CarouselDefaults>>> {
        override fun compare(
            o1: Pair<Int, List<CarouselDefaults>>,
            o2: Pair<Int, List<CarouselDefaults>>
        ): Int {
            // Swapping the arguments reverses the natural order, so the newest year comes first.
            return compareValues(o2.first, o1.first)
        }
    }

    class BudgetDtoComparator : Comparator<BudgetDto> {
        override fun compare(budgetDto1: BudgetDto, budgetDto2: BudgetDto): Int {
            // Orders budgets within a year from the earliest start date to the latest.
            return compareValues(budgetDto1.budgetStartDate, budgetDto2.budgetStartDate)
        }
    }

    /**
     * Keeps the keys it was created with, so a retry refetches those keys even if loadBudgetType
     * was later called with other ones.
     */
    private class HistoryCollector(
        private val budgetHistoryViewModel: BudgetHistoryViewModel,
        private val budgetType: BudgetType,
        private val budgetTypeCode: String,
    ) : FlowCollector<Resource<List<BudgetDto>>> {

        override suspend fun emit(budgetWithCategories: Resource<List<BudgetDto>>) {
            handleResult(budgetWithCategories, budgetType, budgetTypeCode)
        }

        private suspend fun handleResult(
            result: Resource<List<BudgetDto>>,
            budgetType: BudgetType,
            budgetTypeCode: String,
        ) {
            // Statuses not listed here fall into the else branch, which leaves the current state
            // unchanged.
            when (result.status) {
                Status.SUCCESS -> {
                    // A SUCCESS result with null data emits nothing, so the previous state, such
                    // as the loading placeholders, stays on screen.
                    result.data?.let { data ->
                        val items = if (data.isEmpty()) {
                            budgetHistoryViewModel.emptyItems()
                        } else {
                            budgetHistoryViewModel.buildItems(data)
                        }
                        budgetHistoryViewModel.state.emit(ViewItems(items))
                    }
                }

                // The header always shows the current calendar year, whatever years the loaded
                // budgets turn out to have. Three placeholders follow it.
                Status.LOADING -> {
                    val items = listOf(
                        budgetHistoryViewModel.headerItem(),
                        budgetHistoryViewModel.yearHeaderItem(LocalDate.now().year),
                    ) + BudgetViewHelper.createPlaceholders(3)

                    budgetHistoryViewModel.state.emit(ViewItems(items, isLoading = true))
                }

                // PARTIAL_SUCCESS is shown the same way as ERROR. Any data it carries is not
                // displayed.
                Status.ERROR, Status.PARTIAL_SUCCESS -> {
                    val errorMessage = ErrorMessages.formatErrorFromModelWithService(
                        result, budgetHistoryViewModel.applicationContextService, false
                    )
                    val items = listOf(
                        MessageWithIcon(
                            title = budgetHistoryViewModel.applicationContextService.getString(R.string.errorTitle),
                            message = budgetHistoryViewModel.applicationContextService.getString(R.string.errorMessagePrefix) + errorMessage,
                            iconRes = IconRes.error,
                            buttonText = budgetHistoryViewModel.applicationContextService.getString(R.string.retryButton),
                            onClickListener = { view -> onRetryClick(budgetType, budgetTypeCode, view) },
                        )
                    )
                    budgetHistoryViewModel.state.emit(ViewItems(items))
                }

                else -> Unit
            }
        }

        /**
         * Starts another fetchHistory with the captured keys. The LOADING and result emissions
         * from that fetch then replace the error card.
         */
        private fun onRetryClick(budgetType: BudgetType, budgetTypeCode: String, view: View) {
            budgetHistoryViewModel.fetchHistory(budgetType, budgetTypeCode)
        }
    }

    companion object
}
