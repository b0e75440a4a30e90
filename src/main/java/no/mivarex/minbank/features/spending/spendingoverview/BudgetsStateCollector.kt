/*
 * Turns budget Resource emissions into the view model's budget state. A successful list is sorted
 * and trimmed into budgetsLiveData, loading resets it to Empty, and an error becomes a snackbar
 * message sent by a launched BudgetErrorPopupAction.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import app.util.formatErrorWithContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.BudgetDto
import no.mivarex.minbank.util.popup.SnackBarData
import status.Resource

class BudgetsStateCollector(private val model: SpendingOverviewViewModel) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) = handleBudgetsState(value)

    suspend fun handleBudgetsState(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Null data returns early and leaves the current budget state unchanged.
                val budgetDtos = resource.data as List<BudgetDto>? ?: return
                // Sorts by ascending systemSortingOrder and keeps only the first five, so a list
                // of eight keeps its five lowest-ordered budgets.
                val budgets = budgetDtos.sortedWith(BudgetDateComparator()).take(5)
                model.budgetsLiveData.value = SpendingOverviewViewModel.BudgetState.Loaded(budgets)
            }

            Status.LOADING -> model.budgetsLiveData.value = SpendingOverviewViewModel.BudgetState.Empty
            Status.ERROR -> {
                val error = resource.formatErrorWithContext(
                    stringLookup = model.stringLookup,
                )
                // The localized prefix and the formatted error are joined here with no separator.
                val message = model.stringLookup.getString(SlotConstants.budgetsErrorPrefix) + error
                val popup = SnackBarData(message = message)
                // The popup is sent from its own coroutine on viewModelScope, not inline in this
                // collector.
                model.viewModelScope.launch {
                    BudgetErrorPopupAction(model, popup).invoke(this)
                }
            }
            else -> {
            }
        }
    }
}
