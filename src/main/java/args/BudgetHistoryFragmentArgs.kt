/*
 * Turns a navigation Bundle into the three typed budget history arguments, reading the keys in
 * order and throwing IllegalArgumentException at the first one that is absent or null.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs
import no.mivarex.minbank.models.aws.BudgetType

/**
 * Arguments of the budget history screen, under the keys that BudgetHistoryFragmentDirections
 * writes. All three are required.
 */
data class BudgetHistoryFragmentArgs(
    val budgetTypeName: String,
    val budgetTypeCode: String,
    val budgetType: BudgetType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BudgetHistoryFragmentArgs {
            // Set before any read so the bundle can rebuild the BudgetType value with the app's
            // classes when it unparcels.
            bundle.classLoader = BudgetHistoryFragmentArgs::class.java.classLoader
            val budgetTypeName = bundle.getString("budgetTypeName")
                ?: throw IllegalArgumentException("Required argument \"budgetTypeName\" is missing or null")
            val budgetTypeCode = bundle.getString("budgetTypeCode")
                ?: throw IllegalArgumentException("Required argument \"budgetTypeCode\" is missing or null")
            // An absent key gives null and the exception below, but a value of another type fails
            // the cast with ClassCastException instead.
            val budgetType = bundle.get("budgetType") as BudgetType?
                ?: throw IllegalArgumentException("Required argument \"budgetType\" is missing or null")
            return BudgetHistoryFragmentArgs(budgetTypeName, budgetTypeCode, budgetType)
        }
    }
}
