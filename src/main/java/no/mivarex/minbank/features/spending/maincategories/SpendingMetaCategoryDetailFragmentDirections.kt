/*
 * Builds the navigation action that opens a main category's detail from the meta category detail
 * screen, packing six arguments into a Bundle. Callers can only get it through the companion
 * factory, since the outer constructor and the action class are both private, and they receive a
 * plain NavDirections. When the arguments are read, each code type is written as Parcelable if its
 * class implements that, else as Serializable, else it throws. The period, name and date array are
 * stored with typed puts under keys that match the parameter names.
 */
package no.mivarex.minbank.features.spending.maincategories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import java.io.Serializable
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingTimeFrame

class SpendingMetaCategoryDetailFragmentDirections private constructor() {
    /**
     * Holds the arguments exactly as passed: the selectedDate array is kept by reference, so later
     * changes the caller makes to it show up in the bundle.
     */
    private data class ActionToMainCategoryDetail(
        val metaCategoryCode: MetaCategoryCode,
        val selectedTimeFrame: SpendingTimeFrame,
        val selectedTimePeriod: Int,
        val mainCategoryCode: MainCategoryCode,
        val mainCategoryName: String,
        val selectedDate: Array<String>,
    ) : NavDirections {
        /**
         * Fixed action id taken from the generated resource ids; NavController.navigate uses it to
         * find the destination.
         */
        override val actionId: Int = ResourceIds.P2

        /**
         * Each cast runs only after the matching isAssignableFrom check has passed, so the cast
         * warning is suppressed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                // The check is on the declared class, not on the value, so every call takes the
                // same branch; an enum class is Serializable through java.lang.Enum, so an enum
                // would take the second branch.
                if (Parcelable::class.java.isAssignableFrom(MetaCategoryCode::class.java)) {
                    result.putParcelable("metaCategoryCode", this.metaCategoryCode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MetaCategoryCode::class.java)) {
                    result.putSerializable("metaCategoryCode", this.metaCategoryCode as Serializable)
                } else {
                    // This fails when the arguments are read, not when the action is created.
                    throw UnsupportedOperationException(MetaCategoryCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
                    result.putParcelable("selectedTimeFrame", this.selectedTimeFrame as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SpendingTimeFrame::class.java)) {
                    result.putSerializable("selectedTimeFrame",
                        this.selectedTimeFrame as Serializable)
                } else {
                    throw UnsupportedOperationException(SpendingTimeFrame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The keys written here must match the names the receiving screen reads back.
                result.putInt("selectedTimePeriod", this.selectedTimePeriod)
                if (Parcelable::class.java.isAssignableFrom(MainCategoryCode::class.java)) {
                    result.putParcelable("mainCategoryCode", this.mainCategoryCode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MainCategoryCode::class.java)) {
                    result.putSerializable("mainCategoryCode", this.mainCategoryCode as Serializable)
                } else {
                    throw UnsupportedOperationException(MainCategoryCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("mainCategoryName", this.mainCategoryName)
                result.putStringArray("selectedDate", this.selectedDate)
                return result
            }

        /**
         * Needs the same runtime class, then compares the fields in declaration order and returns
         * false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionToMainCategoryDetail

            if (metaCategoryCode != other.metaCategoryCode) return false
            if (selectedTimeFrame != other.selectedTimeFrame) return false
            if (selectedTimePeriod != other.selectedTimePeriod) return false
            if (mainCategoryCode != other.mainCategoryCode) return false
            if (mainCategoryName != other.mainCategoryName) return false
            if (selectedDate != other.selectedDate) return false
            return true
        }

        /**
         * Folds the fields in order with the 31 multiplier, adding the Int period directly and
         * hashing the array by content; for example, first-field hash 1 and second-field hash 2
         * give 31*1+2 = 33 before the period is folded in.
         */
        override fun hashCode(): Int {
            var result = metaCategoryCode.hashCode()
            result = 31 * result + selectedTimeFrame.hashCode()
            result = 31 * result + selectedTimePeriod
            result = 31 * result + mainCategoryCode.hashCode()
            result = 31 * result + mainCategoryName.hashCode()
            result = 31 * result + selectedDate.contentHashCode()
            return result
        }

        /**
         * Prints the array's contents, not its identity, under the long action name rather than
         * the class name.
         */
        override fun toString(): String {
            return "ActionSpendingMetaCategoryDetailFragmentToSpendingMainCategoryDetailFragment(metaCategoryCode=$metaCategoryCode, selectedTimeFrame=$selectedTimeFrame, selectedTimePeriod=$selectedTimePeriod, mainCategoryCode=$mainCategoryCode, mainCategoryName=$mainCategoryName, selectedDate=${selectedDate.contentToString()})"
        }
    }

    companion object {
        /**
         * The only entry point; returning NavDirections keeps the concrete action class hidden
         * from callers.
         */
        fun actionToMainCategoryDetail(
            metaCategoryCode: MetaCategoryCode,
            selectedTimeFrame: SpendingTimeFrame,
            selectedTimePeriod: Int,
            mainCategoryCode: MainCategoryCode,
            mainCategoryName: String,
            selectedDate: Array<String>,
        ): NavDirections = ActionToMainCategoryDetail(metaCategoryCode, selectedTimeFrame,
            selectedTimePeriod, mainCategoryCode, mainCategoryName, selectedDate)
    }
}
