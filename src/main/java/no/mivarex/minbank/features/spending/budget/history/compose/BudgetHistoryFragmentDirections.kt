/*
 * Builds the navigation action from the budget type history screen to the budget history screen,
 * carrying the chosen budget type's name, code and value. Callers get only a NavDirections from
 * the companion factory. The navigation component reads actionId and arguments from it, so the
 * bundle keys written here must match the argument names the destination reads.
 */
package no.mivarex.minbank.features.spending.budget.history.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import no.mivarex.minbank.R
import no.mivarex.minbank.models.aws.BudgetType
import java.io.Serializable

class BudgetHistoryFragmentDirections private constructor() {
    private data class ActionBudgetTypeHistoryToBudgetHistoryFragment(
        val budgetTypeName: String,
        val budgetTypeCode: String,
        val budgetType: BudgetType
    ) : NavDirections {
        override val actionId: Int = R.id.action_budgetTypeHistory_to_budgetHistoryFragment

        /**
         * The casts below run only after the matching isAssignableFrom check has passed for
         * BudgetType.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("budgetTypeName", this.budgetTypeName)
                result.putString("budgetTypeCode", this.budgetTypeCode)
                // Chooses the bundle form with a runtime check of which interface BudgetType
                // implements. Parcelable wins if both apply. A type with neither makes every read
                // of arguments throw, because the bundle is rebuilt on each access.
                if (Parcelable::class.java.isAssignableFrom(BudgetType::class.java)) {
                    result.putParcelable("budgetType", this.budgetType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BudgetType::class.java)) {
                    result.putSerializable("budgetType", this.budgetType as Serializable)
                } else {
                    throw UnsupportedOperationException(BudgetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        fun actionToBudgetHistoryFragment(
            budgetTypeName: String,
            budgetTypeCode: String,
            budgetType: BudgetType
        ): NavDirections {
            return ActionBudgetTypeHistoryToBudgetHistoryFragment(budgetTypeName, budgetTypeCode, budgetType)
        }
    }
}
