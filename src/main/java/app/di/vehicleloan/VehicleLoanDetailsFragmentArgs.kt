/*
 * Holds one required string argument, a loan account number, read from a Bundle.
 */
package app.di.vehicleloan

import android.os.Bundle
import androidx.navigation.NavArgs

data class VehicleLoanDetailsFragmentArgs(
  val loanAccountNumber: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleLoanDetailsFragmentArgs {
      bundle.classLoader = VehicleLoanDetailsFragmentArgs::class.java.classLoader
      val loanAccountNumber : String?
      if (bundle.containsKey("loanAccountNumber")) {
        loanAccountNumber = bundle.getString("loanAccountNumber")
        // Both a missing key and a stored null throw IllegalArgumentException, so any built
        // instance holds a non-null string, though an empty string is accepted.
        if (loanAccountNumber == null) {
          throw IllegalArgumentException("Argument \"loanAccountNumber\" is marked as non-null but was " +
              "passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loanAccountNumber\" is missing and does " +
            "not have an android:defaultValue")
      }
      return VehicleLoanDetailsFragmentArgs(loanAccountNumber)
    }
  }
}
