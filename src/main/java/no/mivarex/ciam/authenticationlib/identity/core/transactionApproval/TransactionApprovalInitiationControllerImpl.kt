/*
 * Starts a browser-based approval of a transaction: it fetches a client ID and a signing key,
 * stores a refreshed server configuration, opens a temporary session, asks the CIAM service to
 * approve consent, and then builds the authorization URI the caller should open. Each step returns
 * a Result, and any failure is rethrown into one catch block. That block ends the temporary
 * session and turns the exception into a Failed result. The order matters, because the URI is
 * built from auth-state values that the earlier steps must already have set.
 */
package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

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
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint

/**
 * Holds no state of its own; all shared session and auth state lives in the managers under
 * ciamService.appAuthService.
 */
internal class TransactionApprovalInitiationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper
) : TransactionApprovalInitiationController {

    /**
     * Ends the temporary session opened in initiateHybridAuth; it is called on every failure, even
     * one before that session was started.
     */
    private fun resetState() {
        ciamService.appAuthService.sessionManager.endTemporarySession()
    }

    /**
     * Exceptions never leave this method; the caller gets OpenBrowser on success or Failed
     * otherwise.
     */
    override suspend fun initiateHybridAuth(
        loginHint: String,
        transactionId: String,
        authenticationMethod: AuthenticationMethod,
        consentDeliveryMethod: DeliveryMethod?
    ): TransactionApprovalInitiationController.ControllerResult {
        try {
            // This instance ID is used only to build the application info; approveConsent gets the
            // client ID stored in secureSharedPreferences instead.
            val clientId =
                when (val result = googleService.getFirebaseInstanceId()) {
                    is Result.Success -> result.value
                    is Result.Failure -> throw result.reason
                }
            // Stores the configuration returned by refreshSession; its authorizationEndpoint is
            // read later when the URI is built.
            when (
                val result = ciamService.refreshSession()
            ) {
                is Result.Success ->
                    ciamService.appAuthService.authStateManager.wellKnownConfiguration = result.value
                is Result.Failure -> throw result.reason
            }
            // Clears the session for the stored client ID before a new temporary session is
            // opened.
            ciamService.clearSession(secureSharedPreferences.getClientId())
            // The dynamic-client private key is passed to approveConsent as oAuthPrivateKey.
            val key =
                when (val result = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                    is Result.Success -> result.value
                    is Result.Failure -> throw result.reason
                }

            val device = deviceInfo.getDevice()
            val application = appInfo.createApplicationInfo(clientId)
            // The UUID comes from the stored ID token; a JwtException thrown here reaches the
            // caller unwrapped inside Failed.
            val uuid = jwtHelper.getUuid(secureSharedPreferences.getIdToken())
            // The session is started before its ID is generated; approveConsent runs inside this
            // session.
            ciamService.appAuthService.sessionManager.startTemporarySession()
            ciamService.appAuthService.sessionManager.generateTemporarySessionId()
            // The same URN goes to approveConsent and into the authorization URI, so both carry
            // the same hint.
            val loginHintUrn =
                LoginHint(loginHint).buildUidUrn(uuid = uuid, loginTypeEnum = authenticationMethod)

            val response = when (
                val result = ciamService.approveConsent(
                    approvalId = transactionId,
                    uuid = uuid,
                    loginHint = loginHintUrn,
                    authenticationMethod = authenticationMethod,
                    clientId = secureSharedPreferences.getClientId(),
                    oAuthPrivateKey = key,
                    device = device,
                    applicationInfo = application,
                    authenticationLibConfig = authenticationLibConfig,
                    consentParams =
                        consentDeliveryMethod?.let {
                            // Consent parameters are sent only when a delivery method is given;
                            // with null, consentParams is null.
                            ConsentApprovalAuthorizationRequestParameters(
                                true,
                                consentDeliveryMethod
                            )
                        }
                )
            ) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }
            // Combines the stored endpoint, dynamic client and PKCE state, so the refresh and the
            // approveConsent steps must already have succeeded.
            val authorizationUri = response.buildAuthorizationUri(
                ciamService.appAuthService.authStateManager.wellKnownConfiguration.authorizationEndpoint,
                ciamService.appAuthService.authStateManager.dynamicallyCreatedClient,
                ciamService.appAuthService.authStateManager.pkceRequest.state,
                loginHintUrn
            ).also { Logger.d("Authorization Uri: $it") }

            return TransactionApprovalInitiationController.ControllerResult.OpenBrowser(authorizationUri)
        } catch (exception: Exception) {
            // Every failure clears the approval session, including failures before it was
            // started, so no half-started approval is left behind.
            resetState()
            // Logs the login hint through describeValue rather than as the raw value, and the
            // transaction ID only as literal text.
            Logger.error(exception, "run(${LoginHint.describeValue(loginHint)}," + " transactionId, $authenticationMethod)")
            // Service, network and JWT exceptions are passed on as they are; any other exception
            // is wrapped in an SdkException with code "80" that keeps its message and cause.
            return when (exception) {
                is ServiceException ->
                    TransactionApprovalInitiationController.ControllerResult.Failed(exception)

                is NetworkException ->
                    TransactionApprovalInitiationController.ControllerResult.Failed(exception)

                is JwtException ->
                    TransactionApprovalInitiationController.ControllerResult.Failed(exception)

                else -> TransactionApprovalInitiationController.ControllerResult.Failed(
                    SdkException(
                        "80",
                        message = exception.message,
                        rootCause = exception
                    )
                )
            }
        }
    }
}
