/*
 * Holds the two consent arguments for the direct debit consent destination. They can be read
 * either from a navigation Bundle or from a SavedStateHandle, using the same keys. A missing key
 * gives null for that field in both paths.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DirectDebitConsentArgs(val consentStatus: String?, val consentSignId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectDebitConsentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = DirectDebitConsentArgs::class.java.classLoader
            return DirectDebitConsentArgs(
                bundle.getString("consentStatus"),
                bundle.getString("consentSignId")
            )
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DirectDebitConsentArgs {
            return DirectDebitConsentArgs(
                savedStateHandle.get<String>("consentStatus"),
                savedStateHandle.get<String>("consentSignId")
            )
        }
    }
}
