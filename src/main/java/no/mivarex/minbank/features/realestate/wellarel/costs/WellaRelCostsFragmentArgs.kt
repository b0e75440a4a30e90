/*
 * Holds the single required navigation argument, agreementId, and rebuilds it from either a Bundle
 * or a SavedStateHandle. Both factories apply the same rules: a missing key and a key mapped to
 * null each throw IllegalArgumentException, so every constructed instance carries a non-null id.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WellaRelCostsFragmentArgs(
    val agreementId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WellaRelCostsFragmentArgs {
            bundle.classLoader = WellaRelCostsFragmentArgs::class.java.classLoader
            // A key that is present but holds null is told apart from an absent key, and each case
            // gets its own message.
            return if (bundle.containsKey("agreementId")) {
                val agreementId: String?
                agreementId = bundle.getString("agreementId")
                if (agreementId == null) {
                    throw IllegalArgumentException("Argument \"agreementId\" is marked as non-null but was passed a null value.")
                }
                WellaRelCostsFragmentArgs(agreementId)
            } else {
                throw IllegalArgumentException("Required argument \"agreementId\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * WellaRelCostsViewModel reads its id through this path. The checks mirror fromBundle, so
         * both entry points reject the same inputs.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WellaRelCostsFragmentArgs {
            val agreementId: String?
            if (savedStateHandle.contains("agreementId")) {
                agreementId = savedStateHandle["agreementId"]
                if (agreementId == null) {
                    throw IllegalArgumentException("Argument \"agreementId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"agreementId\" is missing and does not have an android:defaultValue")
            }
            return WellaRelCostsFragmentArgs(agreementId)
        }
    }
}
