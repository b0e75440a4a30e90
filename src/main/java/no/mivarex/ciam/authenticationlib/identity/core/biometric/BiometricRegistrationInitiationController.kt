/*
 * Models the two outcomes of starting biometric registration: completion, carrying the server's
 * attestation init data and the key's certificate chain, or failure, wrapping an SdkException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AttestationInitResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface BiometricRegistrationInitiationController {
    sealed class ControllerState {
        data class Completed(val initAttestationResult: AttestationInitResponse, val keyAttestationResult: List<String>) : ControllerState()
        data class Failed(val ex: SdkException) : ControllerState()
    }
}
