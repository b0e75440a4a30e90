/*
 * Turns a navigation Bundle into the three arguments of the credit account-conditions screen.
 * fromBundle reads accountNumber, accountIdentifier and accountCredit in that order. It throws on
 * the first key that fails its check, so a returned instance always has both strings non-null,
 * while the credit amount may be null.
 */
package no.mivarex.minbank.features.accountcondition.credit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.common.data.dto.MoneyDto

public data class AccountConditionsCreditFragmentArgs(
  public val accountNumber: String,
  public val accountIdentifier: String,
  public val accountCredit: MoneyDto?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountConditionsCreditFragmentArgs {
      // Uses this class's loader so that a parcelled MoneyDto can be unmarshalled when it is read
      // below.
      bundle.setClassLoader(AccountConditionsCreditFragmentArgs::class.java.classLoader)
      val __accountNumber : String?
      if (bundle.containsKey("accountNumber")) {
        __accountNumber = bundle.getString("accountNumber")
        // A key that is present but mapped to null fails the same way as a missing key, and
        // accountIdentifier is checked the same way.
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
      // The key is still required, but its value may be null: a Bundle that maps accountCredit to
      // null yields accountCredit == null.
      val __accountCredit : MoneyDto?
      if (bundle.containsKey("accountCredit")) {
        if (Parcelable::class.java.isAssignableFrom(MoneyDto::class.java) ||
            Serializable::class.java.isAssignableFrom(MoneyDto::class.java)) {
          // A value of another type stored under this key makes the cast throw ClassCastException.
          __accountCredit = bundle.get("accountCredit") as MoneyDto?
        } else {
          throw UnsupportedOperationException(MoneyDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountCredit\" is missing and does not have an android:defaultValue")
      }
      return AccountConditionsCreditFragmentArgs(__accountNumber, __accountIdentifier,
          __accountCredit)
    }
  }
}
