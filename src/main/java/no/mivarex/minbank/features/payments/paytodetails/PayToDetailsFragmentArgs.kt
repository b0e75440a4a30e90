/*
 * Rebuilds the pay-to-details arguments from either a Bundle or a SavedStateHandle. Both factories
 * read the same four keys with the same rules. recipientName and bankAccount must be present and
 * non-null, or an IllegalArgumentException is thrown. currency and recipientAddress become null
 * when absent. Keys are checked in the order name, currency, account, address, so only the first
 * failing required key is reported.
 */
package no.mivarex.minbank.features.payments.paytodetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PayToDetailsFragmentArgs(
    val recipientName: String,
    val bankAccount: String,
    val currency: String?,
    val recipientAddress: String?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PayToDetailsFragmentArgs {
      // Sets the loader the bundle uses when it unparcels its values, before any key is read.
      bundle.setClassLoader(PayToDetailsFragmentArgs::class.java.classLoader)
      val __recipientName : String?
      if (bundle.containsKey("recipientName")) {
        // A key that is present but maps to null is rejected just like a missing one, only with a
        // different message.
        __recipientName = bundle.getString("recipientName")
        if (__recipientName == null) {
          throw IllegalArgumentException("Argument \"recipientName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipientName\" is missing and does not have an android:defaultValue")
      }
      val __currency : String?
      if (bundle.containsKey("currency")) {
        // Optional: a missing key and a stored null both give null.
        __currency = bundle.getString("currency")
      } else {
        __currency = null
      }
      val __bankAccount : String?
      if (bundle.containsKey("bankAccount")) {
        __bankAccount = bundle.getString("bankAccount")
        if (__bankAccount == null) {
          throw IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankAccount\" is missing and does not have an android:defaultValue")
      }
      val __recipientAddress : String?
      if (bundle.containsKey("recipientAddress")) {
        __recipientAddress = bundle.getString("recipientAddress")
      } else {
        __recipientAddress = null
      }
      // Values are read in a different order than declared. They are passed positionally in
      // declaration order (name, account, currency, address), so reordering these String arguments
      // would still compile.
      return PayToDetailsFragmentArgs(__recipientName, __bankAccount, __currency, __recipientAddress)
    }

    /**
     * Mirrors fromBundle key for key, with the same required and optional keys and the same
     * exceptions. The view model calls it during construction.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayToDetailsFragmentArgs {
      val __recipientName : String?
      if (savedStateHandle.contains("recipientName")) {
        __recipientName = savedStateHandle["recipientName"]
        if (__recipientName == null) {
          throw IllegalArgumentException("Argument \"recipientName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recipientName\" is missing and does not have an android:defaultValue")
      }
      val __currency : String?
      if (savedStateHandle.contains("currency")) {
        __currency = savedStateHandle["currency"]
      } else {
        __currency = null
      }
      val __bankAccount : String?
      if (savedStateHandle.contains("bankAccount")) {
        __bankAccount = savedStateHandle["bankAccount"]
        if (__bankAccount == null) {
          throw IllegalArgumentException("Argument \"bankAccount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankAccount\" is missing and does not have an android:defaultValue")
      }
      val __recipientAddress : String?
      if (savedStateHandle.contains("recipientAddress")) {
        __recipientAddress = savedStateHandle["recipientAddress"]
      } else {
        __recipientAddress = null
      }
      return PayToDetailsFragmentArgs(__recipientName, __bankAccount, __currency, __recipientAddress)
    }
  }
}
