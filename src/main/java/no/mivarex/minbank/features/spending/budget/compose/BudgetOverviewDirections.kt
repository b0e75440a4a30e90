/*
 * Builds the navigation directions used to leave the budget overview: one action that carries a
 * budget to the details screen, and two actions without arguments that go to the history and login
 * screens. Callers get them only through the companion factory functions, because the class itself
 * cannot be instantiated. The returned NavDirections are passed to a navigation controller, which
 * reads actionId and arguments.
 */
package no.mivarex.minbank.features.spending.budget.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import no.mivarex.minbank.models.dto.BudgetDto
import java.io.Serializable

abstract class BudgetOverviewDirections private constructor() {
    private data class ActionBudgetOverviewToBudgetDetailsFragment(
        val budgetDto: BudgetDto,
    ) : NavDirections {
        /**
         * Rebuilt on every read: each access fills a new Bundle under the key "budgetDto", so the
         * receiving screen must read that same key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The check runs on the declared class, so Parcelable wins when BudgetDto
                // implements both. If it implements neither, reading arguments throws rather than
                // returning an empty Bundle.
                if (Parcelable::class.java.isAssignableFrom(BudgetDto::class.java)) {
                    @Suppress("NAME_SHADOWING")
                    val TODO: Parcelable = budgetDto as Parcelable
                    result.putParcelable("budgetDto", TODO)
                } else if (Serializable::class.java.isAssignableFrom(BudgetDto::class.java)) {
                    @Suppress("NAME_SHADOWING")
                    val TODO: Serializable = budgetDto as Serializable
                    result.putSerializable("budgetDto", TODO)
                } else {
                    throw UnsupportedOperationException(
                        "${BudgetDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }

        override val actionId: Int = ResourceIds.actionBudgetOverviewToBudgetDetailsFragment
    }

    companion object {

        fun actionBudgetOverviewToBudgetDetailsFragment(budgetDto: BudgetDto): NavDirections {
            return ActionBudgetOverviewToBudgetDetailsFragment(budgetDto)
        }

        fun navActionBudgetOverviewToBudgetHistoryFragment(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.actionBudgetOverviewToBudgetHistoryFragment)
        }

        fun navActionGlobalLoginFragment(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.actionGlobalLoginFragment)
        }
    }
}
