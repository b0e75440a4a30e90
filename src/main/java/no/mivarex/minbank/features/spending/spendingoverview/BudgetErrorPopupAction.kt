/*
 * Wraps a prepared popup in a ShowSnackBar event and sends it on the view model's navigationJob,
 * inside the scope it is given.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import kotlinx.coroutines.CoroutineScope
import no.mivarex.minbank.util.popup.SnackBarData

class BudgetErrorPopupAction(
    private val model: SpendingOverviewViewModel,
    private val popup: SnackBarData,
) {

    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        val job = model.navigationJob
        job.send(SpendingOverviewViewModel.NavigationEvent.ShowSnackBar(popup))
    }
}
