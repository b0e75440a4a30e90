/*
 * Builds the browser authorization URI that starts a hybrid login. It gets a dynamic client id and
 * a private key from GoogleService, refreshes the CIAM configuration into the shared
 * AuthStateManager, resets the session, sends a pushed authorization request, and turns its result
 * into the URI. Every Result.Failure is rethrown so that the single catch block converts it into a
 * Failed state. The order matters: the configuration and session id must be in place before the
 * pushed request and before the URI is built.
 */
package no.mivarex.ciam.authenticationlib.identity.core.hybrid

import android.net.Uri

import log.Logger

import client.ClientException

import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.AuthStateManager
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint

/**
 * Keeps no mutable state of its own, and all shared state lives in ciamService.appAuthService
 * (authStateManager and sessionManager). Concurrent initiate calls would therefore overwrite each
 * other's configuration and session.
 */
internal class HybridInitiationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper,
    ) : HybridInitiationController {

    /**
     * Returns OpenBrowser with the authorization URI on success. Any Exception raised in the steps
     * below becomes a Failed state instead of propagating.
     */
    override suspend fun initiate(
        loginHint: String,
        authenticationMethod: AuthenticationMethod
    ): HybridInitiationController.ControllerState {
        try {
            val dynamicClientIdResult = googleService.getFirebaseInstanceId()
            // The Firebase instance id serves as the dynamic client id, and later goes into
            // createApplicationInfo.
            val dynamicClientId = when(dynamicClientIdResult){
                is Result.Success -> {
                    dynamicClientIdResult.value
                }
                is Result.Failure -> {
                    throw dynamicClientIdResult.reason
                }
            }

            val sessionResult = ciamService.refreshSession()
            when(sessionResult){
                is Result.Success -> {
                    // The refreshed configuration is stored here because buildAuthorizationUri
                    // later reads its authorizationEndpoint from authStateManager.
                    ciamService.appAuthService.authStateManager.wellKnownConfiguration = sessionResult.value
                }
                is Result.Failure -> {
                    throw sessionResult.reason
                }
            }

            // Runs only after the configuration has been stored. It receives the stored client id,
            // which is the same value later sent as clientId in the pushed request.
            ciamService.clearSession(
                secureSharedPreferences.getClientId()
            )

            //Get the key against dynamic client
            val getKeyResult = googleService.getPrivateKey(
                KeyType.DYNAMIC_CLIENT
            )

            val key = when(getKeyResult) {
                is Result.Success -> {
                    getKeyResult.value
                }
                is Result.Failure -> {
                    throw getKeyResult.reason
                }
            }

            val device = deviceInfo.getDevice()
            val appDetail = appInfo.createApplicationInfo(dynamicClientId)
            // Fetch token
            val idToken = secureSharedPreferences.getIdToken()
            // The uuid taken from the stored id token is used twice, for the login-hint URN and as
            // the uuid of the pushed request. If parsing throws, the catch block handles it.
            val sub = jwtHelper.getUuid(idToken)
            val defaultClient = secureSharedPreferences.getClientId()

            // Ends any temporary session and then generates a fresh session id, so both happen
            // before the pushed authorization request is made.
            ciamService.appAuthService.sessionManager.endTemporarySession()
            ciamService.appAuthService.sessionManager.generateSessionId()
            // The same uidUrn goes into the pushed request and into the authorization URI, so the
            // two always carry an identical login hint.
            val uidUrn= LoginHint(loginHint).buildUidUrn(
                uuid = sub,
                loginTypeEnum = authenticationMethod
            )

            //Make Pushed auth request
            val parResultResult = ciamService.requestPushedAuthorization(
                uuid = sub,
                loginHint = uidUrn,
                authenticationMethod = authenticationMethod,
                clientId = defaultClient,
                privateKey = key,
                device = device,
                applicationInfo = appDetail,
                authenticationLibConfig = authenticationLibConfig
            )

            val parResult = when(parResultResult) {
                is Result.Success -> {
                    parResultResult.value
                }
                is Result.Failure -> {
                    throw parResultResult.reason
                }
            }
            val authStateManager: AuthStateManager = ciamService.appAuthService.authStateManager
            // This only works after the configuration was set above, and it also takes the dynamic
            // client and PKCE state from authStateManager.
            val authRequestUri: Uri =
                parResult.buildAuthorizationUri(
                    authStateManager.wellKnownConfiguration.authorizationEndpoint,
                    authStateManager.dynamicallyCreatedClient,
                    authStateManager.pkceRequest.state,
                    uidUrn
                )
            //Open browse
            Logger.log(
                "Authorization Uri: $authRequestUri"
            )

            return HybridInitiationController.ControllerState.OpenBrowser(authRequestUri)
        } catch (e: Exception) {
            // Logs the exception tagged with the authentication method before mapping it.
            Logger.e(e, "initiate($authenticationMethod)")
            // Branches are checked in order. IllegalStateException, ClientException and any
            // unlisted exception are wrapped in SdkException with code "20" and keep the original
            // as the cause. JwtException, NetworkException and ServiceException are returned
            // unchanged, so callers can tell them apart.
            return when (e) {
                is IllegalStateException ->
                    HybridInitiationController.ControllerState.Failed(
                        SdkException("20", e.message, e)
                    )

                is ClientException ->
                    HybridInitiationController.ControllerState.Failed(
                        SdkException("20", e.message, e)
                    )

                is JwtException -> HybridInitiationController.ControllerState.Failed(e)
                is NetworkException -> HybridInitiationController.ControllerState.Failed(e)
                is ServiceException -> HybridInitiationController.ControllerState.Failed(e)
                else -> HybridInitiationController.ControllerState.Failed(
                    SdkException("20", e.message, e)
                )
            }
        }
    }
}
