/*
 * Rebuilds the loan details screen's navigation arguments from either a Bundle or a
 * SavedStateHandle. Both paths require the single loanAccountNumber entry to be present and
 * non-null, and throw IllegalArgumentException otherwise.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VehicleLoanDetailsFragmentArgs(
    val loanAccountNumber: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleLoanDetailsFragmentArgs {
      // Sets the class loader before reading, so any values unparcelled from this bundle resolve
      // with this app's classes.
      bundle.classLoader = VehicleLoanDetailsFragmentArgs::class.java.classLoader
      val __loanAccountNumber : String?
      if (bundle.containsKey("loanAccountNumber")) {
        __loanAccountNumber = bundle.getString("loanAccountNumber")
        // A key that is present but null is rejected separately from a missing key, so the message
        // tells which case occurred.
        if (__loanAccountNumber == null) {
          throw IllegalArgumentException("Argument \"loanAccountNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loanAccountNumber\" is missing and does not have an android:defaultValue")
      }
      return VehicleLoanDetailsFragmentArgs(__loanAccountNumber)
    }

    /**
     * Applies the same present-and-non-null rules as fromBundle, reading the SavedStateHandle
     * instead; the ViewModel takes its arguments through this path.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VehicleLoanDetailsFragmentArgs {
      val __loanAccountNumber : String?
      if (savedStateHandle.contains("loanAccountNumber")) {
        __loanAccountNumber = savedStateHandle["loanAccountNumber"]
        if (__loanAccountNumber == null) {
          throw IllegalArgumentException("Argument \"loanAccountNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loanAccountNumber\" is missing and does not have an android:defaultValue")
      }
      return VehicleLoanDetailsFragmentArgs(__loanAccountNumber)
    }
  }
}
