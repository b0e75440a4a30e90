/*
 * Builds the navigation action that opens the filter bottom sheet from the account filter screen,
 * packing the filter inputs into its argument bundle. The outer class has a private constructor,
 * so callers use the companion factories, and both return the same action type. The argument
 * bundle is built again each time it is read.
 */
package no.mivarex.minbank.features.accountdetails.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import no.mivarex.minbank.R
import no.mivarex.minbank.features.filter.view.FilterFragmentInputs
import java.io.Serializable

abstract class AccountFilterFragmentDirections private constructor() {
    companion object {
        fun actionShowFilterBottomSheet(inputs: FilterFragmentInputs): NavDirections =
                ActionShowFilterBottomSheet(inputs)

        /** The same, as the filter screen names it. */
        fun actionToFilter(inputs: FilterFragmentInputs): NavDirections = actionShowFilterBottomSheet(inputs)
    }

    /**
     * As a data class, two actions with equal inputs compare equal.
     */
    private data class ActionShowFilterBottomSheet(
            val inputs: FilterFragmentInputs,
    ) : NavDirections {
        /**
         * Names the navigation action in the app's generated resource ids.
         */
        override val actionId: Int = R.id.action_Account_filter_fragment_show_filterBottomSheet

        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // Builds a new Bundle on every access, so editing a returned bundle leaves later
                // reads unchanged.
                val __result = Bundle()
                // Parcelable is checked first, so inputs that implement both interfaces are stored
                // as a Parcelable; if they implement neither, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FilterFragmentInputs::class.java)) {
                    __result.putParcelable("inputs", this.inputs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterFragmentInputs::class.java)) {
                    __result.putSerializable("inputs", this.inputs as Serializable)
                } else {
                    throw UnsupportedOperationException(FilterFragmentInputs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return __result
            }

        override fun toString(): String =
                "ActionAccountFilterFragmentShowFilterBottomSheet(inputs=" + inputs + ")"
    }
}
