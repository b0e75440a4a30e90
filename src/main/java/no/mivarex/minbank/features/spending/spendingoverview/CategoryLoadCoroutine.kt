/*
 * Sends a NavigateToBudgetHelp event on the view model's navigationJob; no category data is loaded
 * here.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import kotlinx.coroutines.CoroutineScope

class CategoryLoadCoroutine(private val model: SpendingOverviewViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        val job = model.navigationJob
        job.send(SpendingOverviewViewModel.NavigationEvent.NavigateToBudgetHelp)
    }
}
