/*
 * Finishes a biometric login or payment approval once the browser redirects back. It checks the
 * callback, signs a token request with the dynamic-client private key, exchanges that request for
 * tokens and, for logins only, stores them. The three private helpers each unwrap a Result by
 * returning its value or throwing its failure reason. That lets authorization run every step in
 * one try block and turn any exception into a Failed state. The steps depend on each other in
 * order: the key feeds the request, the request feeds the token call, and the access token feeds
 * the PIN status lookup.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import android.net.Uri
import log.Logger
import client.ClientException
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import java.security.PrivateKey

internal class BiometricAuthenticationAttestationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig
) : BiometricAuthenticationAttestationController {

    /**
     * Throws a failed token result's reason so that authorization's catch block maps it to a
     * Failed state.
     */
    private suspend fun getAccessToken(tokenRequest: TokenRequest): TokenResponse {
        return when (val result = ciamService.requestToken(tokenRequest)) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.reason
        }
    }

    /**
     * Builds the signed token request from the biometric scope, the access token manager id and
     * the app redirect URI. A Failure is thrown, not returned.
     */
    private fun createTokenRequest(key: PrivateKey): TokenRequest {
        return when (
            val result = ciamService.appAuthService.requestAccessToken(
                key,
                authenticationLibConfig.biometricConfig.scope,
                authenticationLibConfig.biometricConfig.accessTokenManagerId,
                redirectUri = authenticationLibConfig.appConfig.redirectUri
            )
        ) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.reason
        }
    }

    /**
     * Throws the failure reason when the Google service cannot supply a key of the requested type.
     */
    private suspend fun getPrivateKey(keyType: KeyType): PrivateKey {
        return when (val result = googleService.getPrivateKey(keyType)) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.reason
        }
    }

    suspend fun authorization(
        callback: Uri,
        isPaymentApproval: Boolean
    ): BiometricAuthenticationAttestationController.ControllerState {
        return try {
            // The redirect result value is discarded because the call only has to succeed. A
            // Failure stops the flow before any key or token work.
            when (val result = ciamService.appAuthService.handleRedirectUri(callback)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }
            val key = getPrivateKey(keyType = KeyType.DYNAMIC_CLIENT)
            val tokenRequest = createTokenRequest(key)
            val tokenResponse = getAccessToken(tokenRequest)

            // Session tokens are only stored for a regular login, not for a payment approval
            if (!isPaymentApproval) {
                // If one of these writes throws, the tokens already written stay stored, yet the
                // call still returns Failed.
                val encryptionLevel = EncryptionLevel.USER
                secureSharedPreferences.storeString(
                    encryptionLevel,
                    "authlib.id_token",
                    tokenResponse.idToken
                )
                secureSharedPreferences.storeString(
                    encryptionLevel,
                    "authlib.refresh_token",
                    tokenResponse.refreshToken
                )
                secureSharedPreferences.storeString(
                    encryptionLevel,
                    "authlib.access_token",
                    tokenResponse.accessToken
                )
            }
            // PIN status is best effort: a Failure becomes null, nothing is cached, and the flow
            // still completes.
            val pinStatusResponse = when (val result = ciamService.fetchPinStatus(tokenResponse.accessToken)) {
                is Result.Success -> result.value
                is Result.Failure -> null
            }
            pinStatusResponse?.let {
                secureSharedPreferences.storeString(
                    EncryptionLevel.USER,
                    "authlib.cached_pin_status",
                    pinStatusResponse.toPinState().name
                )
            }
            // The refresh token is not returned here; it is only stored, and only for regular
            // logins.
            BiometricAuthenticationAttestationController.ControllerState.Completed(
                idToken = tokenResponse.idToken,
                accessToken = tokenResponse.accessToken
            )
        } catch (ex: Exception) {
            // Network and service exceptions pass through unchanged as the Failed cause.
            // IllegalStateException, ClientException and any other Exception are wrapped in an
            // SdkException with code "51" and the original message.
            Logger.error(ex, "authorization($callback)")
            when (ex) {
                is IllegalStateException -> BiometricAuthenticationAttestationController.ControllerState.Failed(
                    SdkException("51", ex.message, ex)
                )
                is ClientException -> BiometricAuthenticationAttestationController.ControllerState.Failed(
                    SdkException("51", ex.message, ex)
                )
                is NetworkException -> BiometricAuthenticationAttestationController.ControllerState.Failed(ex)
                is ServiceException -> BiometricAuthenticationAttestationController.ControllerState.Failed(ex)
                else -> BiometricAuthenticationAttestationController.ControllerState.Failed(
                    SdkException("51", ex.message, ex)
                )
            }
        }
    }
}
