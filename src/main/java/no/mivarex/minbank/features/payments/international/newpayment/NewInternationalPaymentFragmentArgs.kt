/*
 * Rebuilds the single recipientId navigation argument from either a Bundle or a SavedStateHandle,
 * applying the same checks in both. Each factory throws IllegalArgumentException when the key is
 * absent or holds null, so any instance it returns carries a non-null recipientId.
 */
package no.mivarex.minbank.features.payments.international.newpayment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewInternationalPaymentFragmentArgs(
    val recipientId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewInternationalPaymentFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its contents, before any value is
            // read from it.
            bundle.classLoader = NewInternationalPaymentFragmentArgs::class.java.classLoader
            val __recipientId : String?
            if (bundle.containsKey("recipientId")) {
                __recipientId = bundle.getString("recipientId")
                if (__recipientId == null) {
                    throw IllegalArgumentException("Argument \"recipientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recipientId\" is missing and does not have an android:defaultValue")
            }
            return NewInternationalPaymentFragmentArgs(__recipientId)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewInternationalPaymentFragmentArgs {
            val __recipientId : String?
            if (savedStateHandle.contains("recipientId")) {
                __recipientId = savedStateHandle["recipientId"]
                if (__recipientId == null) {
                    throw IllegalArgumentException("Argument \"recipientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recipientId\" is missing and does not have an android:defaultValue")
            }
            return NewInternationalPaymentFragmentArgs(__recipientId)
        }
    }
}
