/*
 * Possible outcomes of PIN registration attestation: completion, re-authentication needing a salt
 * and a verifier, or failure carrying an SdkException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pin

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface PinRegistrationAttestationController {
    sealed class ControllerResult {
        object Completed : ControllerResult()
        data class ReAuthRequired(val salt: String, val verifier: String) : ControllerResult()
        data class Failed(val ex: SdkException): ControllerResult()
    }
}
