package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import identity.errors.NavActionIds
import identity.errors.ErrorDirections

/**
 * Navigation directions used by the biometric screens.
 */
internal sealed class BiometricUiDefaults {
    companion object {
        /**
         * Every call returns the error flow's default destination.
         */
        fun getConfig(): NavDirections = ErrorDirections.defaultAction()

        /** On from a finished biometric registration. */
        fun successDirections(): NavDirections = ActionOnlyNavDirections(NavActionIds.navigateNext)
    }
}
