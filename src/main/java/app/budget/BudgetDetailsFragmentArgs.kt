/*
 * Rebuilds the budget details screen's navigation arguments from a Bundle, which must hold a
 * non-null BudgetDto under the "budgetDto" key.
 */
package app.budget

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import no.mivarex.minbank.models.dto.BudgetDto
import java.io.Serializable

data class BudgetDetailsFragmentArgs(
    val budgetDto: BudgetDto
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BudgetDetailsFragmentArgs {
            // Uses this class's loader so the bundle can unmarshal BudgetDto when it is read
            // below.
            bundle.classLoader = BudgetDetailsFragmentArgs::class.java.classLoader
            val __budgetDto : BudgetDto?
            if (bundle.containsKey("budgetDto")) {
                // The check is on the class, not the value, so it throws whenever BudgetDto is
                // neither Parcelable nor Serializable, even if the key is present.
                if (Parcelable::class.java.isAssignableFrom(BudgetDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(BudgetDto::class.java)) {
                    __budgetDto = bundle.get("budgetDto") as BudgetDto?
                } else {
                    throw UnsupportedOperationException(BudgetDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected just like a missing key, so
                // the constructor never sees null.
                if (__budgetDto == null) {
                    throw IllegalArgumentException("Argument \"budgetDto\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"budgetDto\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return BudgetDetailsFragmentArgs(__budgetDto)
        }
    }
}
