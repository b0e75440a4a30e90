/*
 * Sends a NavigateToSpendingOverview event on the view model's navigationJob; no data is reloaded
 * here.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import kotlinx.coroutines.CoroutineScope

class ReloadAction(
    private val model: SpendingOverviewViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        val job = model.navigationJob
        job.send(SpendingOverviewViewModel.NavigationEvent.NavigateToSpendingOverview)
    }
}
