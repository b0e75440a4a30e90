/*
 * Starts a coroutine on viewModelScope, in workContext, that runs CategoryLoadCoroutine.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CategoryLoadAction(
    private val model: SpendingOverviewViewModel,
) {

    fun launchCategoryLoad() {
        model.apply {
            viewModelScope.launch(workContext) {
                // this@apply names the view model, because inside launch this is the coroutine
                // scope.
                CategoryLoadCoroutine(model = this@apply).invoke(this)
            }
        }
    }
}
