/*
 * Finishes a reauthentication after the browser returns to the app. doAuthorization handles the
 * redirect, loads the dynamic-client private key, builds a token request from it and the
 * configured scope, access token manager id and redirect URI, then sends that request. On success
 * it stores the refresh token and the current epoch day, and returns the id and access tokens. Any
 * failed step ends the temporary CIAM session and returns a Failed result.
 */
package no.mivarex.ciam.authenticationlib.identity.core.reauth

import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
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
import java.time.LocalDate

/**
 * Default reauth authorization implementation that exchanges the browser redirect for tokens and stores the refresh token.
 */
class ReauthAuthorizationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig
) : ReauthAuthorizationController {

    /**
     * Resets the authorization session state after a failure.
     */
    private fun resetCiamSession() {
        ciamService.appAuthService.sessionManager.endTemporarySession()
    }

    /**
     * Completes reauth authorization from the browser redirect [uri] and stores the refresh token and the strong-auth day.
     */
    suspend fun doAuthorization(uri: Uri): ReauthAuthorizationController.ControllerResult {
        // Each step unwraps a Result and throws the Failure reason, so one catch handles every
        // failure path the same way.
        try {
            // The success value is not used; this step only has to succeed before the key is
            // loaded and the exchange request is built.
            when (val result = ciamService.appAuthService.handleRedirectUri(uri)) {
                is Result.Success -> Unit
                is Result.Failure -> throw result.reason
            }

            // This is the same key type that the initialisation flow passes to the pushed
            // authorization request.
            val key: PrivateKey = when (val result = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // The request is only built here; the next step sends it.
            val exchangeRequest: TokenRequest = when (val result = ciamService.appAuthService.requestAccessToken(
                key,
                authenticationLibConfig.bankidConfig.scope,
                authenticationLibConfig.bankidConfig.accessTokenManagerId,
                redirectUri = authenticationLibConfig.appConfig.redirectUri,
            )) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            val tokenResponse: TokenResponse = when (val result = ciamService.requestToken(exchangeRequest)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // This overwrites any refresh token already stored under this key and encryption
            // level.
            secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.refresh_token", tokenResponse.refreshToken)
            // The epoch day is a whole day count, not a timestamp, so 1970-01-11 is stored as
            // "10".
            secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.last_strong_auth_epoch", LocalDate.now().toEpochDay().toString())

            // The id and access tokens are returned to the caller and are not stored by this
            // method.
            return ReauthAuthorizationController.ControllerResult.Completed(
                idToken = tokenResponse.idToken,
                accessToken = tokenResponse.accessToken,
            )
        } catch (ex: Exception) {
            // The session is reset on every failure, including a failed storage write after a
            // successful token exchange.
            resetCiamSession()
            // Service, network and JWT exceptions are passed through unchanged; anything else is
            // wrapped with code "71" and keeps its message and cause.
            return when (ex) {
                is ServiceException,
                is NetworkException,
                is JwtException -> ReauthAuthorizationController.ControllerResult.Failed(ex)
                else -> ReauthAuthorizationController.ControllerResult.Failed(
                    SdkException("71", ex.message, ex)
                )
            }
        }
    }

}
