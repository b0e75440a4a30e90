/*
 * Rebuilds the one required agreementId navigation argument from either a Bundle or a
 * SavedStateHandle. Both factories read the same key and return the same data class. A missing key
 * throws IllegalArgumentException, and so does a key whose stored value is null, each with its own
 * message.
 */
package no.mivarex.minbank.features.realestate.wellarel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WellaRelFragmentArgs(
    val agreementId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WellaRelFragmentArgs {
            // The class loader is set before any value is read, so unparcelling the bundle uses
            // this class's loader.
            bundle.classLoader = WellaRelFragmentArgs::class.java.classLoader
            val __agreementId : String?
            if (bundle.containsKey("agreementId")) {
                __agreementId = bundle.getString("agreementId")
                // The key being present is not enough. For example, putString("agreementId", null)
                // gets past containsKey and then fails here, while an empty bundle fails in the
                // else branch instead.
                if (__agreementId == null) {
                    throw IllegalArgumentException("Argument \"agreementId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"agreementId\" is missing and does not have an android:defaultValue")
            }
            // Both failure paths throw, so the value is known to be non-null here and passes to
            // the non-null constructor parameter.
            return WellaRelFragmentArgs(__agreementId)
        }


        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WellaRelFragmentArgs {
            val __agreementId : String?
            if (savedStateHandle.contains("agreementId")) {
                __agreementId = savedStateHandle["agreementId"]
                if (__agreementId == null) {
                    throw IllegalArgumentException("Argument \"agreementId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"agreementId\" is missing and does not have an android:defaultValue")
            }
            return WellaRelFragmentArgs(__agreementId)
        }
    }
}
