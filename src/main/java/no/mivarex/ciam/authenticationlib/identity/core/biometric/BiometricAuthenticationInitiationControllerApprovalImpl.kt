/*
 * Starts biometric sign-in for one approval: it builds a signed consent request and turns the
 * pushed authorization response into a URI for the browser. initiateAlternative gathers the
 * Firebase instance id, a refreshed well-known configuration, the stored client id, the
 * dynamic-client private key, device and app info, and the uuid from the stored ID token. It then
 * opens a temporary session before calling createConsentSignedRequest. The private helpers unwrap
 * each Result by throwing the failure reason, so every failure reaches one catch that maps it to
 * ControllerState.Failed. initiate only returns a failed state.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import log.Logger
import java.security.PrivateKey
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricAuthenticationInitiationParams.BiometricAuthenticationInitiationApprovalParams
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricAuthenticationInitiationController.ControllerState
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.WellKnownConfiguration
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint

class BiometricAuthenticationInitiationControllerApprovalImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper,
) : BiometricAuthenticationInitiationController {

    /**
     * Returns the Firebase instance id on success and rethrows the failure reason, so the caller's
     * catch handles it.
     */
    private suspend fun getFirebaseInstanceId(): String {
        return when (val remoteConfigResult = googleService.getFirebaseInstanceId()) {
            is Result.Success -> remoteConfigResult.value
            is Result.Failure -> throw remoteConfigResult.reason
        }
    }

    /**
     * Fetches the private key for the given key type and rethrows the failure reason.
     */
    private suspend fun getPrivateKey(keyType: KeyType): PrivateKey {
        return when (val keyResult = googleService.getPrivateKey(keyType)) {
            is Result.Success -> keyResult.value
            is Result.Failure -> throw keyResult.reason
        }
    }

    /**
     * The configuration comes from ciamService.refreshSession, so every call to this helper also
     * refreshes the session.
     */
    private suspend fun getWellKnownConfiguration(): WellKnownConfiguration {
        return when (val wellKnownConfigurationResult = ciamService.refreshSession()) {
            is Result.Success -> wellKnownConfigurationResult.value
            is Result.Failure -> throw wellKnownConfigurationResult.reason
        }
    }

    /**
     * Whatever params are passed, error() throws an IllegalStateException, and the catch wraps it
     * in an SdkException inside ControllerState.Failed.
     */
    override suspend fun initiate(params: BiometricAuthenticationInitiationParams): ControllerState {
        return try {
            error("Not implemented for approval flow.")
        } catch (e: Exception) {
            Logger.error(e, "redirectToTermsAndConditions($params)")
            ControllerState.Failed(SdkException("56", e.message, e))
        }
    }

    override suspend fun initiateAlternative(params: BiometricAuthenticationInitiationParams): ControllerState {
        return try {

            // Only approval params carry approvalId and consentDeliveryMethod. Any other subtype,
            // such as the general params, throws here and ends as Failed with an SdkException.
            // Past this check, params is smart-cast, so its approval fields can be read directly.
            if (params !is BiometricAuthenticationInitiationApprovalParams) {
                error("${params::class.java.simpleName} not allowed.")
            }

            val firebaseInstanceId: String = getFirebaseInstanceId()
            val wellKnownConfiguration = getWellKnownConfiguration()

            // Stored before the request so that the authorization endpoint read back when the URI
            // is built comes from this refreshed configuration.
            ciamService.appAuthService.authStateManager.wellKnownConfiguration = wellKnownConfiguration

            val clientId: String = secureSharedPreferences.getClientId()

            ciamService.clearSession(clientId)

            val privateKey = getPrivateKey(KeyType.DYNAMIC_CLIENT)

            val deviceInfoDTO = deviceInfo.getDevice()

            // Needs the Firebase instance id, so that id must be fetched before this call.
            val applicationInfoDTO = appInfo.createApplicationInfo(firebaseInstanceId)

            val idToken = secureSharedPreferences.getIdToken()

            // The uuid from the stored ID token goes into the signed request and also into the
            // biometric login hint. A JwtException raised here passes through the catch unchanged.
            val uuid = jwtHelper.getUuid(idToken)

            // Both session calls run in this order, after clearSession and before the signed
            // request is created.
            ciamService.appAuthService.sessionManager.startTemporarySession()
            ciamService.appAuthService.sessionManager.generateTemporarySessionId()

            // With a delivery method set, the request is flagged as a consent approval that
            // carries it; with null, no consent parameters are sent.
            val approvalParameters = if (params.consentDeliveryMethod != null) {
                ConsentApprovalAuthorizationRequestParameters(
                    isConsentApproval = true,
                    deliveryMethod = params.consentDeliveryMethod
                )
            } else null

            val biometricResult =
                ciamService.createConsentSignedRequest(
                    uuid = uuid,
                    authenticationMethod = AuthenticationMethod.BIOMETRIC,
                    clientId = clientId,
                    signature = params.signature,
                    oAuthPrivateKey = privateKey,
                    device = deviceInfoDTO,
                    applicationInfo = applicationInfoDTO,
                    authenticationLibConfig = authenticationLibConfig,
                    approvalId = params.approvalId.value,
                    consentParams = approvalParameters
                )

            when (biometricResult) {
                is Result.Success -> {

                    // The payload's pushedAuthResponse is the only part used, to build the
                    // authorization URI.
                    val authRequestPayload = biometricResult.value

                    val authStateManager = ciamService.appAuthService.authStateManager

                    // Endpoint, client and PKCE state all come from authStateManager, so they
                    // match the configuration stored above.
                    val uri = authRequestPayload.pushedAuthResponse.buildAuthorizationUri(
                        endpoint = authStateManager.wellKnownConfiguration.authorizationEndpoint,
                        clientId = authStateManager.dynamicallyCreatedClient,
                        pkceState = authStateManager.pkceRequest.state,
                        loginHint = LoginHint.buildBiometricUrn(uuid)
                    )

                    Logger.info("Biometric Authorization Uri: $uri")

                    // Success ends with an instruction to open this URI in a browser.
                    ControllerState.OpenBrowser(uri)
                }

                is Result.Failure -> throw biometricResult.reason
            }
        } catch (e: Exception) {
            Logger.error(e, "biometricPromptSuccess($params)")
            // ServiceException, JwtException and NetworkException are returned as they are. Any
            // other exception, including the IllegalStateException from the params check, is
            // wrapped in an SdkException with code "55" that keeps the original message and cause.
            when (e) {
                is ServiceException -> ControllerState.Failed(e)
                is JwtException -> ControllerState.Failed(e)
                is NetworkException -> ControllerState.Failed(e)
                else -> ControllerState.Failed(SdkException("55", e.message, e))
            }
        }
    }
}
