/*
 * Turns biometric sign-in off. It checks the session with the CIAM service, deletes the BIOMETRIC
 * key through the Google service, and stores the enabled flag as false. deleteBiometric checks the
 * session with the access token already held in secure preferences.
 * requestAccessTokenAndDeleteBiometric first refreshes the session configuration, clears session
 * and PKCE state, and obtains a new client-credentials token signed with the dynamic-client
 * private key. Both methods catch exceptions and report them as a Failed ControllerState instead
 * of rethrowing.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import log.Logger

import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PkceRequest
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType

class BiometricConfigControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig
): BiometricConfigController {

    suspend fun deleteBiometric(): BiometricConfigController.ControllerState {
        return try {
            // The key is deleted only when the session status call succeeds; on failure the reason
            // is returned unchanged, and neither the key nor the flag is touched.
            when (val result = ciamService.fetchSessionStatus(secureSharedPreferences.getAccessToken())) {
                is Result.Success -> {
                    googleService.deleteKey(KeyType.BIOMETRIC)
                }
                is Result.Failure -> {
                    return BiometricConfigController.ControllerState.Failed(result.reason)
                }
            }
            // Reached only after a successful status check, because the Failure branch returns
            // before this line.
            secureSharedPreferences.storeBoolean(EncryptionLevel.USER, "authlib.biometric_enabled",false)
            BiometricConfigController.ControllerState.Completed
        } catch (e: Exception) {
            Logger.error(e, "deleteBiometric()")
            // Other exceptions are wrapped in an SdkException with code "54", keeping the original
            // exception as the cause.
            BiometricConfigController.ControllerState.Failed(SdkException("54",e.message,e))
        }
    }




    /**
     * Each step unwraps a Result and throws its reason on Failure. The first failing step
     * therefore stops the sequence, and the catch block maps its exception.
     */
    suspend fun requestAccessTokenAndDeleteBiometric(): BiometricConfigController.ControllerState {
        return try {
            when (val result = ciamService.refreshSession()) {
                is Result.Success -> {
                    // The refreshed value becomes the auth state's well-known configuration before
                    // any token request below runs.
                    ciamService.appAuthService.authStateManager.wellKnownConfiguration = result.value
                }
                is Result.Failure -> throw result.reason
            }

            // Clears the session for the stored client id, then resets the PKCE request and
            // authorization code to empty. This keeps state from an earlier flow out of the
            // client-credentials request.
            ciamService.clearSession(secureSharedPreferences.getClientId())
            ciamService.appAuthService.authStateManager.pkceRequest = PkceRequest("", "", "", "")
            ciamService.appAuthService.authStateManager.code = ""

            val dynamicClientPrivateKey = when (val result = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // The token request is built from the dynamic-client private key and the scope set in
            // the biometric configuration.
            val tokenRequestModel = when (val result = ciamService.appAuthService.requestClientCredentialsToken(dynamicClientPrivateKey, authenticationLibConfig.biometricConfig.clientCredentialScope)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            val tokenResponse = when (val result = ciamService.requestToken(tokenRequestModel)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }


            // The session check uses the newly issued access token, not the one stored in
            // preferences.
            when (val result = ciamService.fetchSessionStatus(tokenResponse.accessToken)) {
                is Result.Success -> {
                    googleService.deleteKey(KeyType.BIOMETRIC)
                }
                is Result.Failure -> throw result.reason
            }
            secureSharedPreferences.storeBoolean(EncryptionLevel.USER, "authlib.biometric_enabled",false)

            BiometricConfigController.ControllerState.Completed
        } catch (e: Exception) {
            Logger.error(e, "biometricPromptKeyInvalid()")
            // ServiceException and NetworkException are passed through as they are; any other
            // exception becomes an SdkException with code "52".
            when (e) {
                is ServiceException -> {
                    BiometricConfigController.ControllerState.Failed(e)
                }
                is NetworkException -> {
                    BiometricConfigController.ControllerState.Failed(e)
                }
                else -> {
                    BiometricConfigController.ControllerState.Failed(SdkException("52",e.message,e))
                }
            }
        }
    }



}
