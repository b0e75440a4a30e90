/*
 * Builds the authorization URI that starts a biometric sign-in and reports the outcome as a
 * controller state. Both public entry points run one private pipeline. It reads the instance id
 * and refreshes the discovery configuration. It clears the session for the stored client id and
 * loads the dynamic-client private key, device and app info, and the uuid from the stored ID
 * token. It then creates a signed consent request and builds the URI from its pushed-auth
 * response. The entry points differ only in how they set the session id and map failures. The
 * Result-unwrapping helpers throw on failure, so every error reaches the pipeline's single catch
 * and the caller's handler.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthRequestPayload
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.WellKnownConfiguration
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
 * Implementation of [BiometricAuthenticationInitiationController] performing the biometric authentication with general parameters.
 */
class BiometricAuthenticationInitiationControllerGeneralImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper,
) : BiometricAuthenticationInitiationController {

    /**
     * Unwraps the Result by throwing the failure reason instead of returning it, so the catch in
     * doAuthenticationWithBiometric handles the failure. The two helpers below follow the same
     * pattern.
     */
    private suspend fun getFirebaseInstanceId(): String =
        when (val result = googleService.getFirebaseInstanceId()) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.reason
        }

    private suspend fun getPrivateKey(keyType: KeyType): PrivateKey =
        when (val result = googleService.getPrivateKey(keyType)) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.reason
        }

    /**
     * The well-known configuration comes from the value returned by refreshSession, not from a
     * separate discovery call.
     */
    private suspend fun getWellKnownConfiguration(): WellKnownConfiguration =
        when (val result = ciamService.refreshSession()) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.reason
        }

    /**
     * Expression-bodied try, so the method returns whatever continueWithAuthorizationUri or
     * onCatchException produces. The three lambdas let each entry point change the session
     * handling and error mapping without copying the eleven shared steps.
     */
    private suspend fun doAuthenticationWithBiometric(
        params: BiometricAuthenticationInitiationParams,
        generateAndSetSessionId: () -> Unit,
        continueWithAuthorizationUri: (uri: Uri) -> BiometricAuthenticationInitiationController.ControllerState,
        onCatchException: (exception: Exception) -> BiometricAuthenticationInitiationController.ControllerState,
    ) = try {
        // Only the general params subtype is processed. Any other subtype reaches the else branch
        // and throws, which the catch below turns into a failure state rather than letting it
        // escape.
        when (params) {
            is BiometricAuthenticationInitiationParams.BiometricAuthenticationInitiationGeneralParams -> {
                // 1. Get the Signature from the SDK client (this is part of the parameter set already!)
                val signature = params.signature

                // 2. Get the FirebaseInstanceId from Firebase SDK
                val firebaseInstanceId = getFirebaseInstanceId()

                // 3. Get the well-known configuration
                val wellKnownConfiguration = getWellKnownConfiguration()
                // Stored on the auth state manager because step 11 reads authorizationEndpoint
                // back from that manager. This assignment must therefore happen before the URI is
                // built.
                ciamService.appAuthService.authStateManager.wellKnownConfiguration =
                    wellKnownConfiguration

                // 4. Clear the current session
                val clientId = secureSharedPreferences.getClientId()

                // The session is cleared for the stored client id before step 9 generates the new
                // session id. The same client id is also passed to the consent request.
                ciamService.clearSession(
                    clientId
                )

                // 5. Get private key
                val keyPair = getPrivateKey(KeyType.DYNAMIC_CLIENT)

                // 6. Get device information
                val deviceInformation = deviceInfo.getDevice()

                // 7. Get application information
                val applicationInformation = appInfo.createApplicationInfo(firebaseInstanceId)

                // 8. Parse the Id Token
                val idToken = secureSharedPreferences.getIdToken()
                // If parsing fails with a JwtException, initiateAlternative passes that exception
                // through unchanged, while initiate wraps it like any other error.
                val uuid = jwtHelper.getUuid(idToken)

                // 9. Generate and set the session id
                generateAndSetSessionId()

                // 10. Approve the consent
                val authorizationRequest: AuthRequestPayload =
                    when (val consentResult = ciamService.createConsentSignedRequest(
                        uuid,
                        AuthenticationMethod.BIOMETRIC,
                        clientId,
                        signature,
                        keyPair,
                        deviceInformation,
                        applicationInformation,
                        authenticationLibConfig,
                    )) {
                        is Result.Success -> consentResult.value
                        is Result.Failure -> throw consentResult.reason
                    }

                // 11. Create the AuthorizationUri for Biometric
                val authStateManager = ciamService.appAuthService.authStateManager
                // Combines four inputs: the endpoint stored in step 3, the dynamically created
                // client, the current PKCE state, and a biometric login hint built from the same
                // uuid used in the consent request.
                val authorizationUri =
                    authorizationRequest.pushedAuthResponse.buildAuthorizationUri(
                        authStateManager.wellKnownConfiguration.authorizationEndpoint,
                        authStateManager.dynamicallyCreatedClient,
                        authStateManager.pkceRequest.state,
                        LoginHint.buildBiometricUrn(uuid),
                    )
                timber.log.Timber.d("Biometric Authorization Uri: $authorizationUri")

                // 12. Continue with Authorization Uri
                continueWithAuthorizationUri(authorizationUri)
            }
            else -> {
                // The message names the rejected params type by its simple class name.
                throw IllegalStateException("${params.javaClass.simpleName} not allowed.")
            }
        }
    } catch (exception: Exception) {
        // Every Exception raised in steps 1 to 12 lands here, including thrown Result failures,
        // and becomes the state returned to the caller.
        onCatchException(exception)
    }

    /**
     * Starts a temporary session and then generates a temporary session id at step 9. On any
     * failure it ends the temporary session, logs, and wraps the exception in
     * TermsAndConditionsError, so callers see one error type. For example, a failed instance-id
     * lookup at step 2 yields Failed(TermsAndConditionsError(reason)).
     */
    override suspend fun initiate(
        params: BiometricAuthenticationInitiationParams
    ): BiometricAuthenticationInitiationController.ControllerState =
        doAuthenticationWithBiometric(
            params = params,
            generateAndSetSessionId = {
                ciamService.appAuthService.sessionManager.startTemporarySession()
                ciamService.appAuthService.sessionManager.generateTemporarySessionId()
            },
            continueWithAuthorizationUri = { uri ->
                BiometricAuthenticationInitiationController.ControllerState.OpenBrowser(uri)
            },
            onCatchException = { exception ->
                ciamService.appAuthService.sessionManager.endTemporarySession()
                timber.log.Timber.e(
                    exception,
                    "redirectToTermsAndConditions($params)"
                )
                BiometricAuthenticationInitiationController.ControllerState.Failed(
                    ServiceException.TermsAndConditionsError(
                        exception
                    )
                )
            }
        )

    /**
     * At step 9 this generates a regular session id and then ends the temporary session. If the
     * pipeline fails before step 9, the temporary session is not ended here. On failure,
     * ServiceException, JwtException and NetworkException are returned as they are, and any other
     * exception is wrapped in an SdkException with code "53" and the original message. For
     * example, unsupported params give an SdkException whose message ends in "not allowed."
     */
    override suspend fun initiateAlternative(
        params: BiometricAuthenticationInitiationParams
    ): BiometricAuthenticationInitiationController.ControllerState =
        doAuthenticationWithBiometric(
            params = params,
            generateAndSetSessionId = {
                ciamService.appAuthService.sessionManager.generateSessionId()
                ciamService.appAuthService.sessionManager.endTemporarySession()
            },
            continueWithAuthorizationUri = { uri ->
                BiometricAuthenticationInitiationController.ControllerState.OpenBrowser(uri)
            },
            onCatchException = { exception: Exception ->
                timber.log.Timber.e(
                    exception,
                    "biometricPromptSuccess($params)"
                )
                when (exception) {
                    is ServiceException -> BiometricAuthenticationInitiationController.ControllerState.Failed(
                        exception
                    )
                    is JwtException -> BiometricAuthenticationInitiationController.ControllerState.Failed(
                        exception
                    )
                    is NetworkException -> BiometricAuthenticationInitiationController.ControllerState.Failed(
                        exception
                    )
                    else -> BiometricAuthenticationInitiationController.ControllerState.Failed(
                        SdkException(
                            "53",
                            exception.message,
                            exception
                        )
                    )
                }
            }
        )
}
