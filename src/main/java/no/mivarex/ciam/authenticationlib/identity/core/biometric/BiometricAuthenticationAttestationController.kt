/*
 * Defines the outcomes of the biometric attestation step: completion with the issued id and access
 * tokens, or failure carrying an SdkException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface BiometricAuthenticationAttestationController {

    sealed class ControllerState {

        data class Completed(
            val idToken: String,
            val accessToken: String
        ) : ControllerState()

        data class Failed(
            val ex: SdkException
        ) : ControllerState()
    }
}
