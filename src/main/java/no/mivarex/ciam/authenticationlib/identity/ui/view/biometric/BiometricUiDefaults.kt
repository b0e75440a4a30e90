package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import androidx.navigation.NavDirections
import identity.errors.ErrorDirections

/**
 * Navigation directions used by the biometric screens.
 */
internal sealed class BiometricUiDefaults {
    companion object {
        /**
         * Every call returns the global error destination.
         */
        fun getConfig(): NavDirections = ErrorDirections.actionGlobalError()
    }
}
