/*
 * Rebuilds the budget choose bottom sheet's navigation arguments from a Bundle. fromBundle reads
 * three required keys in order: createOptions, createSelections and title. It then passes them to
 * the constructor. A key that is absent or holds null raises IllegalArgumentException naming that
 * key, so a bundle missing both createSelections and title reports only createSelections.
 */
package app.budget.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import no.mivarex.minbank.features.spending.budget.create.BudgetCreateOptionArgs
import no.mivarex.minbank.features.spending.budget.create.BudgetCreateSelectionArgs
import java.io.Serializable

data class BudgetChooseBottomSheetFragmentArgs(
        val createOptions: BudgetCreateOptionArgs,
        val createSelections: BudgetCreateSelectionArgs,
        val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BudgetChooseBottomSheetFragmentArgs {
            // The class loader is set before any read so that parcelled argument objects are
            // resolved with the loader of this app's classes.
            bundle.classLoader = BudgetChooseBottomSheetFragmentArgs::class.java.classLoader
            val __createOptions : BudgetCreateOptionArgs?
            if (bundle.containsKey("createOptions")) {
                // The check tests the declared class, not the stored value, so for a given type it
                // either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(BudgetCreateOptionArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BudgetCreateOptionArgs::class.java)) {
                    // The nullable cast lets a stored null reach the null check below, while a
                    // value of another type throws ClassCastException here.
                    __createOptions = bundle.get("createOptions") as BudgetCreateOptionArgs?
                } else {
                    throw UnsupportedOperationException(BudgetCreateOptionArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null gets a different message from a missing key.
                if (__createOptions == null) {
                    throw IllegalArgumentException("Argument \"createOptions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createOptions\" is missing and does not have an android:defaultValue")
            }
            val __createSelections : BudgetCreateSelectionArgs?
            if (bundle.containsKey("createSelections")) {
                if (Parcelable::class.java.isAssignableFrom(BudgetCreateSelectionArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BudgetCreateSelectionArgs::class.java)) {
                    __createSelections =
                            bundle.get("createSelections") as BudgetCreateSelectionArgs?
                } else {
                    throw UnsupportedOperationException(BudgetCreateSelectionArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__createSelections == null) {
                    throw IllegalArgumentException("Argument \"createSelections\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createSelections\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // A title stored under a non-String type also reads as null and ends in the error
                // below.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // All three locals are smart-cast to non-null here, because every branch that leaves
            // one null throws.
            return BudgetChooseBottomSheetFragmentArgs(__createOptions, __createSelections, __title)
        }
    }
}
