/*
 * Starts a PIN login and returns either a browser URI or a failure state. It reads the stored id
 * token to get the user's uuid and fetches the PIN values for that uuid. It then refreshes the
 * session configuration and clears the current client session. Next it asks the service to log in
 * with the PIN and builds the authorization URI. One shared routine runs these steps in a fixed
 * order, and the two public entry points differ only in how they set the session id and how they
 * map errors. Every failed Result is thrown and caught at the end, so callers always get a
 * ControllerState back.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pin

import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinAuthenticationInitialisationController.ControllerState.Failed
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinAuthenticationInitialisationController.ControllerState.OpenBrowser
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo
import timber.log.Timber
import java.security.PrivateKey

/**
 * Holds no state of its own; the state it changes lives in the authStateManager and sessionManager
 * of ciamService.appAuthService.
 */
internal class PinAuthenticationInitialisationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper
) : PinAuthenticationInitialisationController {


    /**
     * Prefixes the uuid with a fixed URN, so uuid "abc" becomes the prefix followed by "abc"; the
     * result is the last argument to buildAuthorizationUri.
     */
    private fun buildPinUrn(uuid: String): String {
        return "urn:dnbid:uid.pin:$uuid"
    }

    /**
     * generateAndSetSessionId runs after clearSession and just before loginWithPin.
     * onCatchException turns any Exception thrown at any step into the returned state.
     */
    private suspend fun doAuthenticationWithPin(
        pin: String,
        generateAndSetSessionId: () -> Unit,
        onCatchException: (Exception) -> PinAuthenticationInitialisationController.ControllerState
    ): PinAuthenticationInitialisationController.ControllerState {
        try {
            val idToken = secureSharedPreferences.getIdToken()

            val uuid = jwtHelper.getUuid(idToken)

            // The response supplies the id, salt and serverPublicKey that loginWithPin needs.
            val pinAuthInitResponse = when (val result = ciamService.fetchDeviceInfo(uuid)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // This token is used only to build the ApplicationInfo sent with the login.
            val googleToken = when (val result = googleService.getFirebaseInstanceId()) {
                is Result.Failure -> throw result.reason
                is Result.Success -> result.value
            }

            // The stored configuration is read again below, where its authorizationEndpoint goes
            // into the URI.
            when (val result = ciamService.refreshSession()) {
                is Result.Success -> {
                    ciamService.appAuthService.authStateManager.wellKnownConfiguration = result.value
                }

                is Result.Failure -> throw result.reason
            }

            val clientId = secureSharedPreferences.getClientId()
            // The same client id is still passed to loginWithPin after its session is cleared.
            ciamService.clearSession(clientId)

            val device = deviceInfo.getDevice()
            val appInfo: ApplicationInfo = this.appInfo.createApplicationInfo(googleToken)

            // Uses the key of type DYNAMIC_CLIENT, which is passed to loginWithPin as the device
            // signing key.
            val deviceSigningKey: PrivateKey = when (val result = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // Runs after the old session is cleared, so the new session id exists before the login
            // request is made.
            generateAndSetSessionId()

            val authorisationUri =
                when (val result = ciamService.loginWithPin(
                    pin,
                    pinAuthInitResponse.id,
                    pinAuthInitResponse.salt,
                    pinAuthInitResponse.serverPublicKey,
                    uuid,
                    AuthenticationMethod.PIN,
                    clientId,
                    deviceSigningKey,
                    device,
                    appInfo,
                    authenticationLibConfig,
                )) {
                    is Result.Success -> result.value
                    is Result.Failure -> throw result.reason
                }

            // Depends on the stored well-known configuration, the dynamically created client and
            // the PKCE state in authStateManager.
            val uri = with(ciamService.appAuthService.authStateManager) {
                authorisationUri.pushedAuthResponse.buildAuthorizationUri(
                    wellKnownConfiguration.authorizationEndpoint,
                    dynamicallyCreatedClient,
                    pkceRequest.state,
                    buildPinUrn(uuid)
                )
            }

            Timber.d("Pin Authorization Uri: $uri")

            return OpenBrowser(uri)
        } catch (e: Exception) {
            // Catches every Exception, including the Result failures rethrown above, so nothing
            // escapes this method; the handler alone decides the Failed value.
            return onCatchException(e)
        }
    }

    /**
     * Generates a normal session id and ends any temporary session. JwtException, NetworkException
     * and ServiceException are returned as they are inside Failed. Any other exception is wrapped
     * in an SdkException with code "30" and its message.
     */
    override suspend fun authenticateWithPin(pin: String): PinAuthenticationInitialisationController.ControllerState {
        return doAuthenticationWithPin(
            pin = pin,
            generateAndSetSessionId = {
                ciamService.appAuthService.sessionManager.generateSessionId()
                ciamService.appAuthService.sessionManager.endTemporarySession()
            },
            onCatchException = { e ->
                Timber.e(e, "authenticateWithPin(***)")
                when (e) {
                    is JwtException -> Failed(e)
                    is NetworkException -> Failed(e)
                    is ServiceException -> Failed(e)
                    else -> Failed(SdkException("30", e.message, e))
                }
            }
        )
    }

    /**
     * Runs the same flow inside a temporary session with its own id. On any error it ends that
     * temporary session and returns Failed with TermsAndConditionsError wrapping the cause,
     * whatever the cause's type.
     */
    override suspend fun redirectToTermsAndConditions(
        pin: String
    ): PinAuthenticationInitialisationController.ControllerState {
        return doAuthenticationWithPin(
            pin = pin,
            generateAndSetSessionId = {
                ciamService.appAuthService.sessionManager.startTemporarySession()
                ciamService.appAuthService.sessionManager.generateTemporarySessionId()
            },
            onCatchException = { e ->
                ciamService.appAuthService.sessionManager.endTemporarySession()
                Timber.e(e, "redirectToTermsAndConditions(***)")
                Failed(ServiceException.TermsAndConditionsError(e))
            }

        )
    }
}
