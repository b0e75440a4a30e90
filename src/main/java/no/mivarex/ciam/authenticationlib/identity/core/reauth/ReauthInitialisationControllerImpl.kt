/*
 * Starts a reauthentication and builds the browser URI that the user must open. run gets the
 * Firebase instance id, refreshes the well-known configuration into the auth state manager, clears
 * the session for the stored client id and loads the dynamic-client key. It then gathers device
 * and application data and the uid from the stored id token, and opens a temporary session with a
 * new id. Next it pushes an authorization request and combines the response with the auth state
 * manager's endpoint, client and PKCE state. Failures reset the temporary session and are returned
 * as Failed results.
 */
package no.mivarex.ciam.authenticationlib.identity.core.reauth

import android.net.Uri
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.AuthStateManager
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.Device
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PushedAuthorizationResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import java.security.PrivateKey

/**
 * Default reauth initialisation implementation that pushes an authorization request and returns the browser target.
 */
class ReauthInitialisationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper
) : ReauthInitialisationController {

    /**
     * Resets the authorization session state after a failure.
     */
    private fun resetCiamSession() {
        ciamService.appAuthService.sessionManager.endTemporarySession()
    }

    /**
     * Starts reauth initialisation and returns the authorization URI to open.
     */
    suspend fun run(
        loginHint: String,
        authenticationMethod: AuthenticationMethod,
    ): ReauthInitialisationController.ControllerResult {
        // Each step unwraps a Result and throws the Failure reason, so the single catch below
        // handles every failure.
        try {
            // This instance id is used as the verdict token when the application info is built.
            val googleVerdictToken: String = when (val result = googleService.getFirebaseInstanceId()) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // The refreshed configuration must be stored before the URI is built, because its
            // authorization endpoint is read from the manager there.
            when (val result = ciamService.refreshSession()) {
                is Result.Success -> ciamService.appAuthService.authStateManager.wellKnownConfiguration = result.value
                is Result.Failure -> throw result.reason
            }

            // The old session is cleared before a new temporary session is started.
            ciamService.clearSession(secureSharedPreferences.getClientId())

            val key: PrivateKey = when (val result = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // The device, application info, uid and client id are all collected before the
            // temporary session starts, so a failure here happens with no session open.
            val device: Device = deviceInfo.getDevice()
            val applicationInfo: ApplicationInfo = appInfo.createApplicationInfo(googleVerdictToken)
            // The uid is taken from the stored id token, so a reauth needs an id token from an
            // earlier login.
            val uid: String = jwtHelper.getUuid(secureSharedPreferences.getIdToken())
            val clientId: String = secureSharedPreferences.getClientId()

            // The session has to be started before its id is generated, and both happen before the
            // pushed request.
            ciamService.appAuthService.sessionManager.startTemporarySession()
            ciamService.appAuthService.sessionManager.generateTemporarySessionId()

            // The rebuilt hint, not the raw one, is used both in the pushed request and in the
            // authorization URI.
            val correctHint: String = LoginHint(loginHint).buildUidUrn(uid, authenticationMethod)
            val par: PushedAuthorizationResponse = when (val result = ciamService.requestPushedAuthorization(
                uuid = uid,
                loginHint = correctHint,
                authenticationMethod = authenticationMethod,
                clientId = clientId,
                privateKey = key,
                device = device,
                applicationInfo = applicationInfo,
                authenticationLibConfig = authenticationLibConfig,
            )) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // The manager is read after the pushed request, so the client and PKCE state it holds
            // at that point go into the URI.
            val manager: AuthStateManager = ciamService.appAuthService.authStateManager
            // The URI combines the pushed response with the stored endpoint, the dynamically
            // created client and the PKCE state.
            val authUri: Uri = par.buildAuthorizationUri(
                manager.wellKnownConfiguration.authorizationEndpoint,
                manager.dynamicallyCreatedClient,
                manager.pkceRequest.state,
                correctHint
            )
            // The full URI is logged only at debug level.
            Logger.debug("Authorization Uri: $authUri")

            return ReauthInitialisationController.ControllerResult.OpenBrowser(authUri)
        } catch (e: Exception) {
            // The session is reset even when the failure happened before startTemporarySession was
            // called.
            resetCiamSession()
            // The login hint goes through describeValue instead of being logged raw.
            Logger.error(e, "run(${LoginHint.describeValue(loginHint)}, $authenticationMethod)")
            // Service, network and JWT exceptions are passed through as they are; any other
            // exception is wrapped with code "70" and keeps its message and cause.
            return when (e) {
                is ServiceException,
                is NetworkException,
                is JwtException -> ReauthInitialisationController.ControllerResult.Failed(e)
                else -> ReauthInitialisationController.ControllerResult.Failed(
                    SdkException("70", e.message, e)
                )
            }
        }
    }
}
