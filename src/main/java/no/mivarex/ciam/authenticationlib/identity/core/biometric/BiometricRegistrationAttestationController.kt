/*
 * Declares the contract for registering a biometric key. registerBiometric takes a Signature, an
 * attestation init response and a list of key attestation strings. resumeBiometricRegistration
 * takes a RegistrationRequest together with an access token. ReAuthRequired carries such a request
 * back to the caller, while BiometricAlreadyExist and Failed report why registration did not
 * complete.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import java.security.Signature
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AttestationInitResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RegistrationRequest
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface BiometricRegistrationAttestationController {
    suspend fun registerBiometric(
        signature: Signature,
        initAttestationResult: AttestationInitResponse,
        keyAttestationResult: List<String>
    ): ControllerState

    suspend fun resumeBiometricRegistration(
        registrationRequest: RegistrationRequest,
        accessToken: String
    ): ControllerState

    sealed class ControllerState {

        object  Completed: ControllerState()

        data class ReAuthRequired(val registrationRequest: RegistrationRequest): ControllerState()

        data class BiometricAlreadyExist(val reason: String,): ControllerState()

        data class Failed(val ex: SdkException): ControllerState()
    }
}
