/*
 * Turns a navigation Bundle into the two string arguments of the debit account-conditions screen.
 * fromBundle checks accountNumber first, then accountIdentifier, and throws
 * IllegalArgumentException on the first key that is absent or maps to null. A returned instance
 * therefore never holds a null string.
 */
package no.mivarex.minbank.features.accountcondition.debit

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AccountConditionsDebitFragmentArgs(
  public val accountNumber: String,
  public val accountIdentifier: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountConditionsDebitFragmentArgs {
      // Sets the class loader on the Bundle before any value is read. Both arguments here are
      // strings read with getString, and each must pass the same presence check and the same
      // non-null check.
      bundle.setClassLoader(AccountConditionsDebitFragmentArgs::class.java.classLoader)
      val __accountNumber : String?
      if (bundle.containsKey("accountNumber")) {
        __accountNumber = bundle.getString("accountNumber")
        if (__accountNumber == null) {
          throw IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue")
      }
      val __accountIdentifier : String?
      if (bundle.containsKey("accountIdentifier")) {
        __accountIdentifier = bundle.getString("accountIdentifier")
        if (__accountIdentifier == null) {
          throw IllegalArgumentException("Argument \"accountIdentifier\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountIdentifier\" is missing and does not have an android:defaultValue")
      }
      return AccountConditionsDebitFragmentArgs(__accountNumber, __accountIdentifier)
    }
  }
}
