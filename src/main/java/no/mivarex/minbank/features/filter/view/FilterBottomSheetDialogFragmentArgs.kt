/*
 * Rebuilds the filter bottom sheet's navigation arguments from a Bundle, which must hold a
 * non-null FilterFragmentInputs under the "inputs" key. fromBundle is the only entry point here,
 * and it throws IllegalArgumentException when that key is absent or holds null.
 */
package no.mivarex.minbank.features.filter.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FilterBottomSheetDialogFragmentArgs(
    val inputs: FilterFragmentInputs
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterBottomSheetDialogFragmentArgs {
            // The class loader is set before reading so that the Bundle can unmarshal the app's
            // own Parcelable class.
            bundle.classLoader = FilterBottomSheetDialogFragmentArgs::class.java.classLoader

            if (bundle.containsKey("inputs")) {
                // FilterFragmentInputs implements Parcelable, so this reflection check passes and
                // the throwing branch is not reached for this type.
                val filterFragmentInputs = if (Parcelable::class.java.isAssignableFrom(FilterFragmentInputs::class.java) || Serializable::class.java.isAssignableFrom(
                                FilterFragmentInputs::class.java
                        )
                ) {
                    bundle["inputs"] as FilterFragmentInputs?
                } else {
                    throw UnsupportedOperationException(
                            FilterFragmentInputs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } ?: throw IllegalArgumentException("Argument \"inputs\" is marked as non-null but was passed a null value.")

                return FilterBottomSheetDialogFragmentArgs(
                        filterFragmentInputs
                )
            } else {
                throw IllegalArgumentException("Required argument \"inputs\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
