/*
 * Finishes the bootstrap login after the browser redirect and turns every outcome into a
 * ControllerState. run goes through fixed steps: it parses the redirect, makes sure a well-known
 * configuration is present, fetches the dynamic client private key, builds a token request bound
 * to that key, and exchanges it for tokens. Each step returns a Result, and each Failure is
 * rethrown so that a single catch block maps it. storeTokens runs only after a successful token
 * response. It writes tokens, client and user data, and login markers into
 * SecureSharedPreferences.
 */
package no.mivarex.ciam.authenticationlib.identity.core.bootstrap

import android.net.Uri
import log.Logger
import client.ClientException
import java.security.PrivateKey
import java.time.LocalDate
import java.util.concurrent.CancellationException
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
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
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException

/**
 * Implementation of bootstrap authorization flow.
 *
 */
internal class BootstrapAuthorizationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val jwtHelper: JwtHelper,
) : BootstrapAuthorizationController {
    /**
     * Handle internal flow execution and top-level exceptions.
     *
     * @param data Uri from initiation flow
     * @param expectedAuthenticationMethod expected authentication method
     * @return BootstrapAuthorizationController.ControllerState
     */
    suspend fun run(
        data: Uri,
        expectedAuthenticationMethod: AuthenticationMethod,
    ): BootstrapAuthorizationController.ControllerState =
        try {
            // The Success value is discarded and only the outcome matters. A Failure's reason is
            // thrown, which stops every later step and leaves the mapping to the catch block.
            when (val authorizationResult = ciamService.appAuthService.handleRedirectUri(data)) {
                is Result.Success -> authorizationResult.value
                is Result.Failure -> throw authorizationResult.reason
            }
            // Refresh CIAM wellknown configuration if it is not valid
            if (!ciamService.appAuthService.authStateManager.hasWellKnownConfiguration()) {
                // A refresh happens only when authStateManager has no well-known configuration.
                // The fetched configuration is written back before the token request is built, so
                // that request always runs with a configuration in place.
                when (val configurationResult = ciamService.refreshSession()) {
                    is Result.Success -> ciamService.appAuthService.authStateManager.wellKnownConfiguration = configurationResult.value
                    is Result.Failure -> throw configurationResult.reason
                }
            }
            // Request keys from GoogleService
            val dynamicClientPrivateKey: PrivateKey =
                when (val keyResult = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                    is Result.Success -> keyResult.value
                    is Result.Failure -> throw keyResult.reason
                }

            // Binds the token request to the dynamic client key.
            val tokenRequest: TokenRequest =
                when (
                    val tokenRequestResult =
                        ciamService.appAuthService.requestAccessToken(
                            // Bind tokens to dynamic client key
                            privateKey = dynamicClientPrivateKey,
                            scope = authenticationLibConfig.bootstrapConfig.scope,
                            accessTokenManagerId = authenticationLibConfig.bootstrapConfig.accessTokenManagerId,
                            redirectUri = authenticationLibConfig.appConfig.redirectUri,
                        )
                ) {
                    is Result.Success -> tokenRequestResult.value
                    is Result.Failure -> throw tokenRequestResult.reason
                }

            // Storage runs inside the try block before Completed is returned. If anything inside
            // storeTokens throws, run returns Failed even though the server has already issued
            // tokens.
            when (val tokenResult = ciamService.requestToken(tokenRequest)) {
                is Result.Success -> {
                    // Preference writes happen one at a time, so an exception part way through
                    // leaves the earlier keys written.
                    storeTokens(tokenResult.value, expectedAuthenticationMethod)

                    // Completed is reached only when every step above and every write in
                    // storeTokens finished without throwing.
                    BootstrapAuthorizationController.ControllerState.Completed
                }
                is Result.Failure -> throw tokenResult.reason
            }
        } catch (e: Exception) {
            // Every caught exception is logged before it is mapped, including cancellations that
            // end as NoOperation.
            Logger.error(e, "run($data, $expectedAuthenticationMethod)")
            // The branches are tried in order. A cancellation is absorbed and returned as
            // NoOperation instead of being rethrown. KeyAttestationException, JwtException,
            // NetworkException and ServiceException go into Failed unchanged, so they must be
            // SdkException subtypes. IllegalStateException, ClientException and any other
            // Exception are wrapped in a new SdkException with code "11" and the original as
            // cause. Throwables that are not Exceptions are not caught here.
            when (e) {
                is CancellationException -> BootstrapAuthorizationController.ControllerState.NoOperation
                is IllegalStateException ->
                    BootstrapAuthorizationController.ControllerState.Failed(SdkException("11", e.message, e))
                is ClientException ->
                    BootstrapAuthorizationController.ControllerState.Failed(SdkException("11", e.message, e))
                is KeyAttestationException -> BootstrapAuthorizationController.ControllerState.Failed(e)
                is JwtException -> BootstrapAuthorizationController.ControllerState.Failed(e)
                is NetworkException -> BootstrapAuthorizationController.ControllerState.Failed(e)
                is ServiceException -> BootstrapAuthorizationController.ControllerState.Failed(e)
                else ->
                    BootstrapAuthorizationController.ControllerState.Failed(SdkException("11", e.message, e))
            }
        }

    /**
     * Store CIAM tokens in SecureSharedPreferences.
     *
     * @param tokenResponse TokenResponse
     * @param expectedAuthenticationMethod AuthenticationMethod
     */
    private fun storeTokens(
        tokenResponse: TokenResponse,
        expectedAuthenticationMethod: AuthenticationMethod,
    ) {
        // Every value is stored at the USER encryption level. The pin-status fetch at the end is
        // best effort: on Failure nothing is written, and any earlier cached pin status remains.
        val level = EncryptionLevel.USER

        // Store tokens and other auth state cached data in SecureSharedPreferences
        with(secureSharedPreferences) {
            // Tokens
            storeString(level, "authlib.id_token", tokenResponse.idToken)
            // Stored as plain strings under fixed "authlib." keys, which readers of these
            // preferences must use as they are.
            storeString(level, "authlib.refresh_token", tokenResponse.refreshToken)
            // The same access token is used further down to fetch the pin status.
            storeString(level, "authlib.access_token", tokenResponse.accessToken)

            // Constant auth state data
            storeString(level, "authlib.client_id", ciamService.appAuthService.authStateManager.dynamicallyCreatedClient)
            // Both names are read from the ID token by jwtHelper. If the token cannot be parsed,
            // the exception reaches run's catch block after the three tokens and the client id
            // have already been stored.
            storeString(level, "authlib.user.firstname", jwtHelper.getFirstName(tokenResponse.idToken))
            // The ID token is parsed a second time to get the last name.
            storeString(level, "authlib.user.lastname", jwtHelper.getLastName(tokenResponse.idToken))

            // Bootstrap flow stage completed
            storeBoolean(level, "authlib.bootstrap_completed", true)

            // Store login type with date as current epoch days
            storeString(level, "authlib.last_strong_auth_login_type", expectedAuthenticationMethod.name)
            // The value is whole days since the Unix epoch, written as a decimal string. For
            // example, ten days after the epoch is stored as "10". It records the day of the
            // strong login but not the time.
            storeString(level, "authlib.last_strong_auth_epoch", LocalDate.now().toEpochDay().toString())
            // The flag is true only when the expected method is BANKID_MOBILE. Any other method
            // writes false, which overwrites an earlier true value.
            storeBoolean(level, "authlib.bim_authenticated", expectedAuthenticationMethod == AuthenticationMethod.BANKID_MOBILE)

            // Cache current pin status
            when (val pinStatusResult = ciamService.fetchPinStatus(tokenResponse.accessToken)) {
                is Result.Success -> storeString(level, "authlib.cached_pin_status", pinStatusResult.value.toPinState().name)
                is Result.Failure -> Unit
            }
        }
    }
}
