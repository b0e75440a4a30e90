/*
 * Rebuilds the receipt image screen's three string arguments from a navigation Bundle. fromBundle
 * reads receiptId, accountIdentifier and domainReferenceId in that order. It throws
 * IllegalArgumentException at the first key that is absent or mapped to null, so a returned
 * instance always has all three values set.
 */
package app.receipt

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReceiptImageViewFragmentArgs(
  val receiptId: String,
  val accountIdentifier: String,
  val domainReferenceId: String,
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReceiptImageViewFragmentArgs {
      // Sets the Bundle's class loader to this class's loader before any value is read from it.
      bundle.setClassLoader(ReceiptImageViewFragmentArgs::class.java.classLoader)
      val __receiptId : String
      // A key that is present but holds null gets a different message from a missing key, and both
      // cases throw; there are no default values to fall back on.
      if (bundle.containsKey("receiptId")) {
        val receiptId = bundle.getString("receiptId")
        if (receiptId == null) {
          throw IllegalArgumentException("Argument \"receiptId\" is marked as non-null but was passed a null value.")
        } else {
          __receiptId = receiptId
        }
      } else {
        throw IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue")
      }
      val __accountIdentifier : String
      if (bundle.containsKey("accountIdentifier")) {
        val accountIdentifier = bundle.getString("accountIdentifier")
        if (accountIdentifier == null) {
          throw IllegalArgumentException("Argument \"accountIdentifier\" is marked as non-null but was passed a null value.")
        } else {
          __accountIdentifier = accountIdentifier
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountIdentifier\" is missing and does not have an android:defaultValue")
      }
      val __domainReferenceId : String
      if (bundle.containsKey("domainReferenceId")) {
        val domainReferenceId = bundle.getString("domainReferenceId")
        if (domainReferenceId == null) {
          throw IllegalArgumentException("Argument \"domainReferenceId\" is marked as non-null but was passed a null value.")
        } else {
          __domainReferenceId = domainReferenceId
        }
      } else {
        throw IllegalArgumentException("Required argument \"domainReferenceId\" is missing and does not have an android:defaultValue")
      }
      // The values are passed in declaration order, so a missing domainReferenceId fails even when
      // the first two keys are present.
      return ReceiptImageViewFragmentArgs(__receiptId, __accountIdentifier, __domainReferenceId)
    }
  }
}
