/*
 * Holds the same two arguments for the suggested-categories bottom sheet and can be built from a
 * Bundle or from a SavedStateHandle. Both factories check sourceTransactions first, then
 * subCategoryCode. They throw IllegalArgumentException on the first key that is absent or mapped
 * to null, so when both are wrong only the sourceTransactions message is reported.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SuggestedCategoriesBottomSheetArgs(
        val sourceTransactions: Array<SpendingTransactionMoveData>,
        val subCategoryCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuggestedCategoriesBottomSheetArgs {
            bundle.classLoader = SuggestedCategoriesBottomSheetArgs::class.java.classLoader
            val __sourceTransactions : Array<SpendingTransactionMoveData>?
            if (bundle.containsKey("sourceTransactions")) {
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
                // Bundle.getString also gives null when the stored value is not a String, so a
                // wrongly typed value ends up in the null-value exception below rather than a cast
                // error.
                __subCategoryCode = bundle.getString("subCategoryCode")
                if (__subCategoryCode == null) {
                    throw IllegalArgumentException("Argument \"subCategoryCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subCategoryCode\" is missing and does not have an android:defaultValue")
            }
            return SuggestedCategoriesBottomSheetArgs(
                    __sourceTransactions, __subCategoryCode)
        }

        /**
         * Reads the same keys from a SavedStateHandle, as a ViewModel receives them. The values
         * there are already objects, so no class loader is set, but the presence and null checks
         * match fromBundle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SuggestedCategoriesBottomSheetArgs {
            val __sourceTransactions : Array<SpendingTransactionMoveData>?
            if (savedStateHandle.contains("sourceTransactions")) {
                // The handle stores the array as Parcelables and each element is cast to
                // SpendingTransactionMoveData, so a foreign element throws ClassCastException
                // instead of the IllegalArgumentException below.
                __sourceTransactions = savedStateHandle.get<Array<Parcelable>>("sourceTransactions")?.map { it
                        as SpendingTransactionMoveData }?.toTypedArray()
                if (__sourceTransactions == null) {
                    throw IllegalArgumentException("Argument \"sourceTransactions\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sourceTransactions\" is missing and does not have an android:defaultValue")
            }
            val __subCategoryCode : String?
            if (savedStateHandle.contains("subCategoryCode")) {
                // The type of this read comes from the declared String? variable, so unlike
                // Bundle.getString, a stored value of another type is not turned into null here.
                __subCategoryCode = savedStateHandle["subCategoryCode"]
                if (__subCategoryCode == null) {
                    throw IllegalArgumentException("Argument \"subCategoryCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subCategoryCode\" is missing and does not have an android:defaultValue")
            }
            return SuggestedCategoriesBottomSheetArgs(
                    __sourceTransactions, __subCategoryCode)
        }
    }
}
