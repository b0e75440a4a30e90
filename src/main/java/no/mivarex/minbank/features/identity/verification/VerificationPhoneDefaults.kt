/*
 * Builds the argument-free navigation action that opens the phone verification step.
 */
package no.mivarex.minbank.features.identity.verification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

abstract class VerificationPhoneDefaults {
    companion object {
        fun create(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionVerificationPhone)
    }
}
