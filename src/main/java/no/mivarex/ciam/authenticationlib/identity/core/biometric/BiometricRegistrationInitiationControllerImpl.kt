/*
 * Starts biometric registration by checking that biometrics are available, creating a biometric
 * key, fetching an attestation challenge from the CIAM service, and then attesting the key against
 * that challenge. Exceptions are caught and returned as a Failed state, so callers branch on the
 * returned state.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AttestationInitResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType

class BiometricRegistrationInitiationControllerImpl (private val googleService: GoogleService, private val ciamService: CiamService): BiometricRegistrationInitiationController {
    suspend fun initiateRegistrationAndCreateKeyPair(): BiometricRegistrationInitiationController.ControllerState {
        try {
            // check throws IllegalStateException when biometrics are unavailable, and the catch
            // below wraps it with code 40.
            check(googleService.isBiometricAvailable())

            googleService.createKey(KeyType.BIOMETRIC)

            val attestationInitResponse = getAttestationInit()

            // The server challenge is bound into the key attestation. On success, the base64
            // certificate chain is returned with the init response; a failure reason is rethrown
            // into the catch.
            return when (val result = googleService.getKeyAttestation(KeyType.BIOMETRIC, attestationInitResponse.attestationChallenge)) {
                is Result.Success -> BiometricRegistrationInitiationController.ControllerState.Completed(attestationInitResponse, result.value.certificateChainInBase64String)
                is Result.Failure -> throw result.reason
            }
        }

        catch (ex: Exception) {
            Logger.error(ex, "initiateRegistrationAndCreateKeyPair()")

            // Network and service exceptions are passed on unchanged, and any other exception
            // becomes an SdkException with code 40 that keeps the original as its cause.
            return when (ex) {
                is NetworkException -> BiometricRegistrationInitiationController.ControllerState.Failed(ex)
                is ServiceException  -> BiometricRegistrationInitiationController.ControllerState.Failed(ex)
                else -> BiometricRegistrationInitiationController.ControllerState.Failed(SdkException("40", ex.message, ex))
            }
        }
    }

    /**
     * The success value of loadConfiguration serves as the attestation init response, and a
     * failure reason is thrown to the caller's catch.
     */
    private suspend fun getAttestationInit() : AttestationInitResponse {
        return when (val result = ciamService.loadConfiguration()) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.reason
        }
    }
}
