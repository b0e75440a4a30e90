/*
 * Models the four states of the budget history screen. Each state carries the header string
 * resource, Empty and Error add display text and an icon resource, and Error also adds a button
 * label.
 */
package no.mivarex.minbank.features.spending.budget.history.compose

sealed class BudgetHistoryState {
    abstract val header: Int

    data class Empty(override val header: Int, val title: String, val message: String, val icon: Int) : BudgetHistoryState()
    data class Loading(override val header: Int) : BudgetHistoryState()
    data class Success(override val header: Int, val items: List<HistoryItem>) : BudgetHistoryState()
    data class Error(
        override val header: Int,
        val title: String,
        val message: String,
        val buttonText: String,
        val icon: Int
    ) : BudgetHistoryState()
}
