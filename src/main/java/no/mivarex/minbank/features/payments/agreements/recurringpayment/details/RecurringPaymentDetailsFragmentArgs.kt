/*
 * Holds the one required agreementId navigation argument and rebuilds it from either a Bundle or a
 * SavedStateHandle. Both factories check that the key is present and that its value is non-null.
 * Each failure throws IllegalArgumentException with a message naming the argument, so any instance
 * they return carries a non-null id.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecurringPaymentDetailsFragmentArgs(
    public val agreementId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecurringPaymentDetailsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.setClassLoader(RecurringPaymentDetailsFragmentArgs::class.java.getClassLoader())
      val __agreementId : String?
      if (bundle.containsKey("agreementId")) {
        // The key is known to exist here, so a null result means a null value was stored under it,
        // not that it was absent.
        __agreementId = bundle.getString("agreementId")
        if (__agreementId == null) {
          throw IllegalArgumentException("Argument \"agreementId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key is rejected outright because no default is supplied.
        throw IllegalArgumentException("Required argument \"agreementId\" is missing and does not have an android:defaultValue")
      }
      return RecurringPaymentDetailsFragmentArgs(__agreementId)
    }

    /**
     * This applies the same presence check and the same null check as fromBundle, reading from the
     * handle's stored values instead.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecurringPaymentDetailsFragmentArgs {
      val __agreementId : String?
      if (savedStateHandle.contains("agreementId")) {
        __agreementId = savedStateHandle["agreementId"]
        if (__agreementId == null) {
          throw IllegalArgumentException("Argument \"agreementId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agreementId\" is missing and does not have an android:defaultValue")
      }
      return RecurringPaymentDetailsFragmentArgs(__agreementId)
    }
  }
}
