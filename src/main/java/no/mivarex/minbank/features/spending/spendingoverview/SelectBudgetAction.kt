/*
 * Sends a NavigateToBudgetDetails event for the budget given at construction on the view model's
 * navigationJob, so each selection needs a new instance.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import kotlinx.coroutines.CoroutineScope
import no.mivarex.minbank.models.dto.BudgetDto

class SelectBudgetAction(
    private val model: SpendingOverviewViewModel,
    private val budget: BudgetDto,
) {

    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        val job = model.navigationJob
        job.send(SpendingOverviewViewModel.NavigationEvent.NavigateToBudgetDetails(budget))
    }
}
