/*
 * Registers a biometric device key with the CIAM backend and reports the outcome as a
 * ControllerState. registerBiometric builds a RegistrationRequest from a JWT signed over the
 * biometric public key, device and app info, a Play Integrity token and key attestation data, then
 * sends it with the stored access token. resumeBiometricRegistration resends an already built
 * request with a caller-supplied token and ends the temporary session. Both go through
 * performRegisterBiometric, which maps the service result and keeps the
 * "authlib.biometric_enabled" flag in user-level secure preferences in step with it.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Constant
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AttestationInitResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RegistrationRequest
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.util.ApiEndPointHelper
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo
import java.security.Signature
import java.security.cert.Certificate

class BiometricRegistrationAttestationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper
) : BiometricRegistrationAttestationController {

    /**
     * Unwraps GoogleService's Result by throwing the failure reason, so the catch block in the
     * public methods turns it into a Failed state.
     */
    private suspend fun getFirebaseInstanceId(): String {
        return when (val result = googleService.getFirebaseInstanceId()) {
            is no.mivarex.ciam.authenticationlib.identity.core.Result.Success -> result.value
            is no.mivarex.ciam.authenticationlib.identity.core.Result.Failure -> throw result.reason
        }
    }

    /**
     * The nonce passed in comes from the attestation init response, which ties the integrity token
     * to that attestation session.
     */
    private suspend fun getPlayIntegrityToken(nonce: String): String {
        return when (val result = googleService.getPlayIntegrityToken(nonce)) {
            is no.mivarex.ciam.authenticationlib.identity.core.Result.Success -> result.value
            is no.mivarex.ciam.authenticationlib.identity.core.Result.Failure -> throw result.reason
        }
    }

    private suspend fun getPublicKey(keyType: KeyType): java.security.PublicKey {
        return when (val result = googleService.getPublicKey(keyType)) {
            is no.mivarex.ciam.authenticationlib.identity.core.Result.Success -> result.value
            is no.mivarex.ciam.authenticationlib.identity.core.Result.Failure -> throw result.reason
        }
    }

    private suspend fun performRegisterBiometric(
        registrationRequest: RegistrationRequest,
        accessToken: String,
        isResumeAfterReauthFlow: Boolean
    ): BiometricRegistrationAttestationController.ControllerState {
        // Both branches end the temporary session when resuming, so the session opened for
        // re-authentication does not outlive this attempt.
        return when (val result = ciamService.registerDeviceWithToken(registrationRequest, accessToken)) {
            is no.mivarex.ciam.authenticationlib.identity.core.Result.Success -> {
                if (isResumeAfterReauthFlow) {
                    ciamService.appAuthService.sessionManager.endTemporarySession()
                }
                secureSharedPreferences.storeBoolean(
                    EncryptionLevel.USER,
                    "authlib.biometric_enabled",
                    true
                )
                BiometricRegistrationAttestationController.ControllerState.Completed
            }

            is no.mivarex.ciam.authenticationlib.identity.core.Result.Failure -> {
                if (isResumeAfterReauthFlow) {
                    ciamService.appAuthService.sessionManager.endTemporarySession()
                }
                // ReAuthRequired carries the built request, so the caller can hand it to
                // resumeBiometricRegistration with a fresh token without re-signing or
                // re-attesting.
                if (result.reason is NetworkException.ReAuthRequired) {
                    BiometricRegistrationAttestationController.ControllerState.ReAuthRequired(
                        registrationRequest
                    )
                } else if (result.reason.message?.contains("ITEM_ALREADY_PRESENT") == true) {
                    BiometricRegistrationAttestationController.ControllerState.BiometricAlreadyExist(
                        result.reason.message ?: ""
                    )
                } else {
                    // Any other failure deletes the biometric key and clears the flag, so the
                    // enabled flag is not left true without a completed registration.
                    googleService.deleteKey(KeyType.BIOMETRIC)
                    secureSharedPreferences.storeBoolean(
                        EncryptionLevel.USER,
                        "authlib.biometric_enabled",
                        false
                    )
                    BiometricRegistrationAttestationController.ControllerState.Failed(result.reason)
                }
            }
        }
    }

    override suspend fun registerBiometric(
        signature: Signature,
        initAttestationResult: AttestationInitResponse,
        keyAttestationResult: List<String>
    ): BiometricRegistrationAttestationController.ControllerState {
        return try {
            // Fetching the public key comes first, so a missing key throws before any JWT, device
            // or integrity work is done.
            val publicKey = getPublicKey(KeyType.BIOMETRIC)

            // The caller's Signature signs a JWT over the public key; issuer is the stored client
            // id and audience is the register-biometric URL built from the configured CIAM
            // endpoint and the first element of REGISTER_BIOMETRIC.
            val deviceScopedKeyJwt = jwtHelper.createSignedJwtFromPublicKey(
                signature = signature,
                publicKey = publicKey,
                issuer = secureSharedPreferences.getClientId(),
                audience = ApiEndPointHelper.buildUrl(
                    authenticationLibConfig.appConfig.ciamEndPointUrl,
                    Constant.ServiceEndpoints.REGISTER_BIOMETRIC.first
                )
            )

            // This local shadows the deviceInfo field; from here on the name refers to the device
            // object, not the provider.
            val deviceInfo = deviceInfo.getDevice()
            // The Firebase instance id is needed as input to the application info below; a failure
            // throws and ends the attempt.
            val firebaseInstanceId = getFirebaseInstanceId()
            val appInfoDto = appInfo.createApplicationInfo(firebaseInstanceId)
            val playIntegrityToken =
                getPlayIntegrityToken(initAttestationResult.playIntegrityNonce)

            val registrationRequest = RegistrationRequest(
                device = deviceInfo,
                appInfo = appInfoDto,
                keyAttestationData = keyAttestationResult,
                playIntegrityToken = playIntegrityToken,
                sigendJwksPublicKey = deviceScopedKeyJwt,
                keyAttestationId = initAttestationResult.attestationVerificationID
            )

            // Passing false leaves the session untouched on both success and failure, because this
            // path runs under the normal stored access token.
            performRegisterBiometric(registrationRequest, secureSharedPreferences.getAccessToken(), false)
        } catch (exception: Exception) {
            // Every exception is logged, including ones raised inside performRegisterBiometric
            // such as from storing the flag or deleting the key.
            Logger.error(exception, "registerBiometric($signature)")
            // JwtException, NetworkException and ServiceException pass through unchanged; anything
            // else is wrapped in an SdkException with code "41" that keeps the original message
            // and root cause.
            when (exception) {
                is JwtException,
                is NetworkException,
                is no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException,
                    -> BiometricRegistrationAttestationController.ControllerState.Failed(exception)

                else -> BiometricRegistrationAttestationController.ControllerState.Failed(
                    SdkException(
                        errorCode = "41",
                        message = exception.message,
                        rootCause = exception
                    )
                )
            }
        }
    }

    /**
     * Only the send step is repeated: no new public key, JWT, Play Integrity token or attestation
     * is produced, so the request's earlier contents are sent as they are.
     */
    override suspend fun resumeBiometricRegistration(
        registrationRequest: RegistrationRequest,
        accessToken: String
    ): BiometricRegistrationAttestationController.ControllerState {
        return try {
            // Passing true makes performRegisterBiometric end the temporary session whatever the
            // service returns.
            performRegisterBiometric(registrationRequest, accessToken, true)
        } catch (exception: Exception) {
            Logger.error(exception, "resumeBiometricRegistration()")
            // Uses the same exception mapping as registerBiometric, so callers see one set of
            // Failed causes from either entry point.
            when (exception) {
                is JwtException,
                is NetworkException,
                is no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException,
                    -> BiometricRegistrationAttestationController.ControllerState.Failed(exception)

                else -> BiometricRegistrationAttestationController.ControllerState.Failed(
                    SdkException(
                        errorCode = "41",
                        message = exception.message,
                        rootCause = exception
                    )
                )
            }
        }
    }
}
