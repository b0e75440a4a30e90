/*
 * Holds one composable lambda that draws BudgetRowShimmer with its default arguments.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBudgetRowShimmerKt {
    val lambda: @Composable () -> Unit = {
        BudgetRowShimmer()
    }
}
