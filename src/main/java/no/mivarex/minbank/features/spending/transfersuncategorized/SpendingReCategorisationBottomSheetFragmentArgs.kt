/*
 * Carries the two navigation arguments of the recategorisation bottom sheet and rebuilds them from
 * a Bundle: the transactions to move and the target subcategory code. fromBundle reads each key in
 * turn and throws IllegalArgumentException as soon as one is missing or holds null, so a returned
 * instance always has both values.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpendingReCategorisationBottomSheetFragmentArgs(
        val sourceTransactions: Array<SpendingTransactionMoveData>,
        val subCategoryCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpendingReCategorisationBottomSheetFragmentArgs {
            // The class loader must be set before the parcelable array is read, otherwise the
            // Bundle may not find SpendingTransactionMoveData when it unmarshals the elements.
            bundle.classLoader = SpendingReCategorisationBottomSheetFragmentArgs::class.java.classLoader
            val __sourceTransactions : Array<SpendingTransactionMoveData>?
            if (bundle.containsKey("sourceTransactions")) {
                // Each Parcelable is cast one by one, so an element of another type throws
                // ClassCastException; an empty array passes through as an empty array and is
                // accepted.
                __sourceTransactions = bundle.getParcelableArray("sourceTransactions")?.map { it
                        as SpendingTransactionMoveData }?.toTypedArray()
                if (__sourceTransactions == null) {
                    throw IllegalArgumentException("Argument \"sourceTransactions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sourceTransactions\" is missing and does not have an android:defaultValue")
            }
            val __subCategoryCode : String?
            if (bundle.containsKey("subCategoryCode")) {
                __subCategoryCode = bundle.getString("subCategoryCode")
                if (__subCategoryCode == null) {
                    throw IllegalArgumentException("Argument \"subCategoryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subCategoryCode\" is missing and does not have an android:defaultValue")
            }
            return SpendingReCategorisationBottomSheetFragmentArgs(
                    __sourceTransactions, __subCategoryCode)
        }
    }
}
