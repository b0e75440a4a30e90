/*
 * Defines the two outcomes a biometric configuration operation reports: completion, or failure
 * carrying an SdkException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface BiometricConfigController {
    sealed class ControllerState {

        object  Completed: ControllerState()

        data class Failed(val ex: SdkException): ControllerState()
    }
}
