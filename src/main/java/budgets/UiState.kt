/*
 * Models the budget screen's states as a sealed hierarchy, so a `when` over UiState must cover
 * Success, Error, Loading and Notice. Every state exposes a header, a refresh flag and optional
 * snackbar text. Notice defaults isRefreshing to true; the others default it to false.
 */
package budgets

import no.mivarex.minbank.features.spending.budget.compose.FrequencyAndBudgetsItem
import no.mivarex.minbank.features.spending.budget.compose.HistoryItem
import strings.StringLookup

sealed class UiState {
    abstract val isRefreshing: Boolean
    abstract val header: Int
    abstract val snackbar: String?

    data class Success(
        override val header: Int,
        val items: List<FrequencyAndBudgetsItem>,
        val historyItem: HistoryItem,
        override val snackbar: String? = null,
        override val isRefreshing: Boolean = false
    ) : UiState()

    /**
     * Because snackbar is a mutable body property, it can be set after construction, and copy()
     * produces an instance whose snackbar is null again.
     */
    data class Error(
        override val header: Int,
        val message: String,
        override val isRefreshing: Boolean = false,
    ) : UiState() {
        // Kept out of equals, hashCode and toString
        override var snackbar: String? = null
    }

    data class Loading(
        override val header: Int,
        override val isRefreshing: Boolean = false,
        override val snackbar: String? = null,
    ) : UiState() {
        /**
         * Replaces the generated toString; the prefix text comes from StringLookup.
         */
        override fun toString(): String =
            StringLookup.a(3351) + header + ", isRefreshing=" + isRefreshing + ", snackbar=" + snackbar + ")"
    }

    data class Notice(
        override val header: Int,
        override val snackbar: String? = null,
        override val isRefreshing: Boolean = true
    ) : UiState() {
        override fun toString(): String =
            StringLookup.a(3327) + header + ", snackbar=" + snackbar + ", isRefreshing=" + isRefreshing + ")"
    }
}
