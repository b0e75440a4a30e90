/*
 * Starts a consent approval and returns either a browser URI to open or a failure. run gets the
 * installation id and refreshes the well-known configuration, storing it on the auth state
 * manager. It then clears the session for the stored client id and gathers the dynamic-client
 * private key, device info, application info and the subject from the stored ID token. After
 * opening a temporary session it sends the consent request and builds the URI from the response,
 * the authorization endpoint, the dynamic client and the PKCE state. Any exception ends the
 * temporary session and becomes a Failed result.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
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

class ConsentApprovalInitialisationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper
) : ConsentApprovalInitialisationController {

    /**
     * Only the catch block calls this, so a failure at any step ends the temporary session,
     * including failures before one was started.
     */
    private fun clearSessionState() {
        ciamService.appAuthService.sessionManager.endTemporarySession()
    }

    override suspend fun run(
        authenticationMethod: AuthenticationMethod,
        deliveryMethod: DeliveryMethod
    ): ConsentApprovalInitialisationController.ControllerResult {
        return try {
            // Each Result.Failure is rethrown so that one catch block handles every step the same
            // way.
            val installationId = when (val installationIdResult = googleService.getFirebaseInstanceId()) {
                is Result.Success -> installationIdResult.value
                is Result.Failure -> throw installationIdResult.reason
            }
            // The refreshed configuration must be stored before the authorization endpoint is read
            // from it further down.
            when (val wellKnownConfigResult = ciamService.refreshSession()) {
                is Result.Success -> ciamService.appAuthService.authStateManager
                    .wellKnownConfiguration = wellKnownConfigResult.value
                is Result.Failure -> throw wellKnownConfigResult.reason
            }
            ciamService.clearSession(secureSharedPreferences.getClientId())

            val privateJwks = when (val keyResult = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> keyResult.value
                is Result.Failure -> throw keyResult.reason
            }
            // This local shadows the constructor field, so from here on deviceInfo is the device
            // value and not the provider.
            val deviceInfo = deviceInfo.getDevice()
            val applicationInfo = appInfo.createApplicationInfo(installationId)
            val idToken = secureSharedPreferences.getIdToken()
            // The subject is used both as the consent request's uuid and inside the login hint.
            val subject = jwtHelper.getUuid(idToken)
            val clientId = secureSharedPreferences.getClientId()
            // The session is started before its id is generated; the catch block ends it if
            // anything below fails.
            ciamService.appAuthService.sessionManager.startTemporarySession()
            ciamService.appAuthService.sessionManager.generateTemporarySessionId()

            val validatedLoginHint = LoginHint.validateValue(loginHint = "")
            // The same login hint goes into both the consent request and the authorization URI.
            val loginHint = validatedLoginHint.buildUidUrn(subject, authenticationMethod)

            val consentResponse = when (val consentResult = ciamService.sendConsentRequest(
                uuid = subject,
                loginHint = loginHint,
                authenticationMethod = authenticationMethod,
                deliveryMethod = deliveryMethod,
                clientId = clientId,
                privateKey = privateJwks,
                device = deviceInfo,
                applicationInfo = applicationInfo,
                authenticationLibConfig = authenticationLibConfig
            )) {
                is Result.Success -> consentResult.value
                is Result.Failure -> throw consentResult.reason
            }

            val authStateManager = ciamService.appAuthService.authStateManager
            val authorizationEndpoint = authStateManager.wellKnownConfiguration.authorizationEndpoint
            val dynamicallyCreatedClient = authStateManager.dynamicallyCreatedClient
            // These values are read from the auth state manager after the consent request has
            // returned.
            val pkceState = authStateManager.pkceRequest.state

            val uri = consentResponse.buildAuthorizationUri(
                authorizationEndpoint,
                dynamicallyCreatedClient,
                pkceState,
                loginHint
            )
            Logger.info("Authorization Uri: $uri")
            ConsentApprovalInitialisationController.ControllerResult.OpenBrowser(uri)
        } catch (exception: Exception) {
            clearSessionState()
            Logger.error(exception, "run($authenticationMethod, $deliveryMethod)")
            // ServiceException, NetworkException and JwtException are returned unchanged; any
            // other exception, such as an IllegalStateException, is wrapped in an SdkException
            // with code "72" that keeps its message and root cause.
            when (exception) {
                is ServiceException -> ConsentApprovalInitialisationController.ControllerResult.Failed(exception)
                is NetworkException -> ConsentApprovalInitialisationController.ControllerResult.Failed(exception)
                is JwtException -> ConsentApprovalInitialisationController.ControllerResult.Failed(exception)
                else -> ConsentApprovalInitialisationController.ControllerResult.Failed(
                    SdkException("72", message = exception.message, rootCause = exception)
                )
            }
        }
    }
}
