/*
 * Sends a NavigateToBudgetOverview event on the view model's navigationJob; it does not refresh
 * any data itself.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import kotlinx.coroutines.CoroutineScope

class RefreshAction(
    private val model: SpendingOverviewViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        val job = model.navigationJob
        job.send(SpendingOverviewViewModel.NavigationEvent.NavigateToBudgetOverview)
    }
}
