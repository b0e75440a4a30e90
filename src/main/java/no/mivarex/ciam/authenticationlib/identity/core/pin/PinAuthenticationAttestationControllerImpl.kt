/*
 * Finishes PIN re-attestation once the identity provider redirects back to the app. authorization
 * runs the steps in a fixed order: it checks the redirect, loads the dynamic-client private key,
 * builds the token request, exchanges it for tokens, and stores the id, refresh and access tokens
 * in user-level secure preferences. Each private helper unwraps a Result and throws the failure
 * reason rather than returning it. That lets authorization's single catch block turn any failed
 * step into ControllerState.Failed.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pin

import android.net.Uri

import timber.log.Timber

import java.security.PrivateKey

import client.ClientException

import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenRequest
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo

/**
 * Simple implementation of PinAuthenticationAttestationController
 */
internal class PinAuthenticationAttestationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper,
) : PinAuthenticationAttestationController {

    /**
     * Sends the request through CiamService and returns the TokenResponse. A Failure's
     * SdkException is thrown, so authorization's catch block decides the resulting state.
     */
    private suspend fun getAccessToken(tokenRequest: TokenRequest): TokenResponse {
        val tokenResponseResult: Result<TokenResponse, SdkException> = ciamService.requestToken(
            tokenRequest
        )
        when (tokenResponseResult) {
            is Result.Success -> {
                return tokenResponseResult.value
            }
            is Result.Failure -> {
                throw tokenResponseResult.reason
            }
        }
    }

    /**
     * Uses the PIN scope and token manager id with the app's redirect URI.
     */
    private fun createTokenRequest(privateKey: PrivateKey): TokenRequest {
        // The Result holds the TokenRequest that authorization passes straight to getAccessToken,
        // and its Failure reason is thrown so the same catch block maps it.
        val jwtClientAssertionResult = ciamService.appAuthService.requestAccessToken(
            privateKey,
            authenticationLibConfig.pinConfig.scope,
            authenticationLibConfig.pinConfig.accessTokenManagerId,
            redirectUri = authenticationLibConfig.appConfig.redirectUri,
        )
        val jwtClientAssertion = when (jwtClientAssertionResult) {
            is Result.Success -> {
                jwtClientAssertionResult.value
            }
            is Result.Failure -> {
                throw jwtClientAssertionResult.reason
            }
        }
        return jwtClientAssertion
    }

    /**
     * Looks up the key of the requested type through GoogleService and throws on Failure.
     * authorization only ever asks for KeyType.DYNAMIC_CLIENT.
     */
    private suspend fun getPrivateKey(keyType: KeyType): PrivateKey {
        val privateKeyResult = googleService.getPrivateKey(keyType)
        val privateKey = when (privateKeyResult) {
            is Result.Success<PrivateKey> -> {
                privateKeyResult.value
            }
            is Result.Failure -> {
                throw privateKeyResult.reason
            }
        }
        return privateKey
    }

    /**
     * Returns Completed only after all three tokens are stored, and any exception on the way
     * becomes Failed instead of propagating to the caller.
     */
    suspend fun authorization(idpRedirectionResultUri: Uri): PinAuthenticationAttestationController.ControllerState {
        try {
            val authorizationResponseResult =
                ciamService.appAuthService.handleRedirectUri(idpRedirectionResultUri)
            // Only the outcome matters here: throwing on Failure ensures that no key lookup or
            // token request runs after a redirect that yields no authorization response.
            when (authorizationResponseResult) {
                is Result.Success -> {
                    authorizationResponseResult.value
                }
                is Result.Failure -> {
                    throw authorizationResponseResult.reason
                }
            }
            // The key must be fetched before createTokenRequest, which takes it as input.
            val privateKey = getPrivateKey(KeyType.DYNAMIC_CLIENT)
            val jwtClientAssertion = createTokenRequest(privateKey)
            val tokenResponse = getAccessToken(jwtClientAssertion)
            // The tokens are written one at a time under fixed "authlib." keys. If a later write
            // throws, the tokens already written stay stored even though the result is Failed.
            secureSharedPreferences.storeString(
                EncryptionLevel.USER,
                "authlib.id_token",
                tokenResponse.idToken
            )
            secureSharedPreferences.storeString(
                EncryptionLevel.USER,
                "authlib.refresh_token",
                tokenResponse.refreshToken
            )
            secureSharedPreferences.storeString(
                EncryptionLevel.USER,
                "authlib.access_token",
                tokenResponse.accessToken
            )
            return PinAuthenticationAttestationController.ControllerState.Completed
        } catch (e: Exception) {
            // The redirect URI carries the authorization response, so it is kept out of the log.
            Timber.e(e, "authorization()")
            // IllegalStateException, ClientException and any other exception are wrapped in a new
            // SdkException with code "31", keeping the original message and cause.
            // NetworkException and ServiceException pass through unchanged, which works only
            // because Failed accepts them as SdkException. For example, a ServiceException from
            // requestToken keeps its own code, while an IllegalStateException raised in
            // handleRedirectUri becomes code "31".
            return when (e) {
                is IllegalStateException -> {
                    // A coroutine CancellationException is an IllegalStateException, so
                    // cancellation during any suspend step also lands here as a code "31" failure.
                    PinAuthenticationAttestationController.ControllerState.Failed(
                        SdkException(
                            "31",
                            e.message,
                            e
                        )
                    )
                }
                is ClientException -> {
                    PinAuthenticationAttestationController.ControllerState.Failed(
                        SdkException(
                            "31",
                            e.message,
                            e
                        )
                    )
                }
                is NetworkException -> {
                    // Already an SdkException, so its own code and message reach the caller.
                    PinAuthenticationAttestationController.ControllerState.Failed(e)
                }
                is ServiceException -> {
                    PinAuthenticationAttestationController.ControllerState.Failed(e)
                }
                else -> {
                    PinAuthenticationAttestationController.ControllerState.Failed(
                        SdkException(
                            "31",
                            e.message,
                            e
                        )
                    )
                }
            }
        }
    }
}
