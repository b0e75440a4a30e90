/*
 * Completes a browser-based login once the redirect comes back to the app. run hands the redirect
 * URI to the auth service, loads the well-known configuration if it is missing, fetches the
 * dynamic-client private key, builds a token request with it and exchanges that for tokens. Each
 * step returns a Result, and a failure's reason is rethrown so one catch turns it into a Failed
 * state. On success, saveTokens persists tokens and login metadata in user-level encrypted
 * preferences and caches the PIN status.
 */
package no.mivarex.ciam.authenticationlib.identity.core.hybrid

import android.net.Uri
import log.Logger
import client.ClientException
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.TokenResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import java.time.LocalDate

internal class HybridAuthorizationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig
) : HybridAuthorizationController {

    /**
     * Tokens overwrite earlier ones under fixed keys. The login type is written only for a
     * non-null method, so a null method leaves the previously stored type in place.
     */
    private fun saveTokens(response: TokenResponse, method: AuthenticationMethod?) {
        secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.id_token", response.idToken)
        secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.refresh_token", response.refreshToken)
        secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.access_token", response.accessToken)
        method?.let {
            secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.last_strong_auth_login_type", it.name)
        }
        // Stores the date as a day count since the epoch in text form, so the first day after the
        // epoch is saved as "1".
        secureSharedPreferences.storeString(
            EncryptionLevel.USER, "authlib.last_strong_auth_epoch", LocalDate.now().toEpochDay().toString()
        )
        // This method only ever sets the flag to true and never clears it.
        if(method == AuthenticationMethod.BANKID_MOBILE) {
            secureSharedPreferences.storeBoolean(EncryptionLevel.USER, "authlib.bim_authenticated", true)
        }

        // Uses the freshly received access token. A failed PIN status fetch is ignored, so the
        // tokens stay saved and any older cached status is kept.
        when(val pinCacheResult = ciamService.fetchPinStatus(response.accessToken)) {
            is Result.Success -> {
                secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.cached_pin_status", pinCacheResult.value.toPinState().name)
            }
            else -> {}
        }
    }

    internal suspend fun run(
        uri: Uri?, authenticationMethod: AuthenticationMethod?
    ): HybridAuthorizationController.ControllerState {
        return try {

            // checkNotNull throws IllegalStateException for a null URI, which the catch maps to a
            // Failed state with code "21". The success value is not used.
            when (val endSession = ciamService.appAuthService.handleRedirectUri(checkNotNull(uri))) {
                is Result.Success -> endSession.value
                is Result.Failure -> throw endSession.reason
            }

            // Fetch the well-known configuration unless it is already set
            if (!ciamService.appAuthService.authStateManager.hasWellKnownConfiguration()) {
                // The fetched configuration is stored on the auth state manager, so later runs
                // skip this fetch while it remains set.
                when (val refreshSession = ciamService.refreshSession()) {
                    is Result.Success -> ciamService.appAuthService.authStateManager.wellKnownConfiguration =
                        refreshSession.value
                    is Result.Failure -> throw refreshSession.reason
                }
            }

            // The key is passed on to requestAccessToken together with the configured scope,
            // access token manager id and redirect URI.
            val privateKey = when (val privateKeyResult = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> privateKeyResult.value
                is Result.Failure -> throw privateKeyResult.reason
            }

            val tokenRequestWithJWT =
                when (val tokenRequestWithJWTResult = ciamService.appAuthService.requestAccessToken(
                    privateKey,
                    authenticationLibConfig.bankidConfig.scope,
                    authenticationLibConfig.bankidConfig.accessTokenManagerId,
                    redirectUri = authenticationLibConfig.appConfig.redirectUri,
                )) {
                    is Result.Success -> tokenRequestWithJWTResult.value
                    is Result.Failure -> throw tokenRequestWithJWTResult.reason
                }

            when (val response = ciamService.requestToken(tokenRequestWithJWT)) {
                is Result.Success -> saveTokens(response.value, authenticationMethod)
                is Result.Failure -> throw response.reason
            }
            return HybridAuthorizationController.ControllerState.Complete

        } catch (e: Exception) {
            Logger.e(e, "run($uri, $authenticationMethod)")

            // NetworkException and ServiceException are passed through unchanged, keeping their
            // own codes. Every other exception is wrapped in an SdkException with code "21",
            // including a rethrown Result failure reason of another type.
            when (e) {
                is IllegalStateException -> HybridAuthorizationController.ControllerState.Failed(
                    SdkException(
                        "21", e.message, e
                    )
                )
                is ClientException -> HybridAuthorizationController.ControllerState.Failed(
                    SdkException(
                        "21", e.message, e
                    )
                )
                is NetworkException -> HybridAuthorizationController.ControllerState.Failed(e)
                is ServiceException -> HybridAuthorizationController.ControllerState.Failed(e)
                else -> HybridAuthorizationController.ControllerState.Failed(
                    SdkException(
                        "21", e.message, e
                    )
                )
            }
        }
    }
}
