/*
 * Bootstraps a device and returns the browser URI that starts login. `run` creates a
 * dynamic-client key, collects a Firebase instance id, a Play Integrity token and a key
 * attestation chain, and registers the device with the CIAM service. It then refreshes the session
 * and sends a pushed authorization request. Every `Result.Failure` from the services is rethrown
 * as its reason, so one catch block turns any failure into a `ControllerState`. The two private
 * helpers unwrap Google service results the same way. The key pair created first is used again for
 * attestation, JWT signing and the pushed authorization request.
 */
package no.mivarex.ciam.authenticationlib.identity.core.bootstrap

import android.net.Uri
import log.Logger
import client.ClientException
import java.security.PrivateKey
import java.security.PublicKey
import java.util.concurrent.CancellationException
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Constant
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.ApplicationInfo
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AttestationInitResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.Device
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.RegistrationRequest
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.exception.KeyAttestationException
import no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.models.KeyAttestationResponse
import no.mivarex.ciam.authenticationlib.identity.core.util.ApiEndPointHelper
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint

/**
 * Keeps no mutable state of its own. Each run's data lives in locals of `run`, and the state
 * shared between calls sits in `ciamService.appAuthService.authStateManager`.
 */
internal class BootstrapInitiationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val deviceInfo: DeviceInfo,
    private val appInfo: AppInfo,
    private val jwtHelper: JwtHelper
) : BootstrapInitiationController {

    /**
     * Returns `OpenBrowser` on success. Any `Exception`, including coroutine cancellation, is
     * caught and mapped to a state rather than thrown to the caller.
     */
    override suspend fun run(
        loginHint: LoginHint,
        authenticationMethod: AuthenticationMethod
    ): BootstrapInitiationController.ControllerState {
        return try {
            // Must run first: the attestation, the public and private key lookups and the JWT
            // signing below all use the `DYNAMIC_CLIENT` key type.
            googleService.createKey(KeyType.DYNAMIC_CLIENT)

            // The instance id is later passed to `createApplicationInfo`. A failure here is thrown
            // so the catch block maps it.
            val nonceFromGoogleService = when (val nonceResult = googleService.getFirebaseInstanceId()) {
                is Result.Success -> nonceResult.value
                is Result.Failure -> throw nonceResult.reason
            }


            // `error` throws an `IllegalStateException` with "Check failed.", which the catch
            // wraps in an `SdkException` with code "10".
            val integrityResult = googleService.checkGooglePlayServices()
            if (!integrityResult) {
                error("Check failed.")
            }

            // This server response supplies three values used below: the Play Integrity nonce, the
            // attestation challenge and the attestation verification id sent back in the
            // registration request.
            val initiationApiResponse: AttestationInitResponse =
                when (val initiationResult = ciamService.loadConfiguration()) {
                    is Result.Success -> initiationResult.value
                    is Result.Failure -> throw initiationResult.reason
                }

            // The token is requested with the server-issued nonce, so it is tied to this
            // initiation response.
            val integrityToken: String = getPlayIntegrityToken(
                nonce = initiationApiResponse.playIntegrityNonce
            )

            // Attests the `DYNAMIC_CLIENT` key against the server's attestation challenge.
            val keyAttestationCert: List<String> = getKeyAttestation(
                initAttestationResult = initiationApiResponse
            )

            val device: Device = deviceInfo.getDevice()
            val applicationInfo: ApplicationInfo =
                appInfo.createApplicationInfo(nonceFromGoogleService)

            val publicKey: PublicKey =
                when (val publicKeyResult = googleService.getPublicKey(keyType = KeyType.DYNAMIC_CLIENT)) {
                    is Result.Success -> publicKeyResult.value
                    is Result.Failure -> throw publicKeyResult.reason
                }

            val privateKey: PrivateKey =
                when (val privateKeyResult = googleService.getPrivateKey(keyType = KeyType.DYNAMIC_CLIENT)) {
                    is Result.Success -> privateKeyResult.value
                    is Result.Failure -> throw privateKeyResult.reason
                }

            // The issuer is the installation id. The audience is the register-client URL, built
            // from the configured CIAM base URL and the first element of the `REGISTER_CLIENT`
            // pair.
            val signedJwt =
                jwtHelper.createSignedJwtFromKeyPair(
                    publicKey = publicKey,
                    privateKey = privateKey,
                    issuer = applicationInfo.installationId,
                    audience = ApiEndPointHelper.buildUrl(
                        authenticationLibConfig.appConfig.ciamEndPointUrl,
                        Constant.ServiceEndpoints.REGISTER_CLIENT.first
                    )
                )

            // The `sigendJwksPublicKey` parameter name is used as declared by
            // `RegistrationRequest`.
            val registrationRequest = RegistrationRequest(
                device = device,
                appInfo = applicationInfo,
                keyAttestationData = keyAttestationCert,
                playIntegrityToken = integrityToken,
                sigendJwksPublicKey = signedJwt,
                keyAttestationId = initiationApiResponse.attestationVerificationID
            )

            // The registration result supplies the `clientId` used by `clearSession` and by the
            // pushed authorization request.
            val registrationResult = when (val registerResult = ciamService.registerDevice(
                registrationRequest
            )) {
                is Result.Success -> registerResult.value
                is Result.Failure -> throw registerResult.reason
            }

            // clearSession and refreshSession must follow registration, since both depend on the
            // client id it returns. The refreshed configuration is stored before
            // buildAuthorizationUri reads authorizationEndpoint from it.
            ciamService.clearSession(registrationResult.clientId)

            // On success the refreshed configuration replaces `wellKnownConfiguration` on the
            // shared auth state manager.
            when (val refreshSessionResult = ciamService.refreshSession()) {
                is Result.Success ->
                    ciamService.appAuthService.authStateManager.wellKnownConfiguration = refreshSessionResult.value
                is Result.Failure -> throw refreshSessionResult.reason
            }



            // The same URN goes to the pushed authorization request and into the authorization
            // URI, so both carry the same login hint.
            val loginHintUrn = loginHint.buildLoginHintUrn(
                loginTypeEnum = authenticationMethod
            )

            // The same private key that signed the registration JWT is passed here, along with the
            // client id from registration.
            val pushedAuthorizationResponseResponse = when (val pushAuthorizationResult =
                ciamService.requestPushAuthorization(
                    loginHint = loginHintUrn,
                    authenticationMethod = authenticationMethod,
                    clientId = registrationResult.clientId,
                    privateKey = privateKey,
                    device = device,
                    applicationInfo = applicationInfo,
                    authenticationLibConfig = authenticationLibConfig
                )) {
                is Result.Success -> pushAuthorizationResult.value
                is Result.Failure -> throw pushAuthorizationResult.reason
            }
            // Reads shared state rather than locals: the endpoint, the client id and the PKCE
            // state all come from this manager, not from `registrationResult`.
            val authStateManager = ciamService.appAuthService.authStateManager
            // Combines the pushed authorization response with the authorization endpoint, the
            // client id, the PKCE state and the login hint into the URI opened in the browser.
            val authorizationUri: Uri = pushedAuthorizationResponseResponse.buildAuthorizationUri(
                endpoint = authStateManager.wellKnownConfiguration.authorizationEndpoint,
                clientId = authStateManager.dynamicallyCreatedClient,
                pkceState = authStateManager.pkceRequest.state,
                loginHint = loginHintUrn
            )
            // Writes the full URI, including the login hint, to the debug log.
            Logger.debug("Authorization Uri: $authorizationUri")


            // The caller is expected to open this URI in a browser to continue login.
            BootstrapInitiationController.ControllerState.OpenBrowser(authorizationUri)
        } catch (exception: Exception) {
            // Every caught exception is logged before mapping, cancellations included.
            Logger.error(exception, "run()")

            // Cancellation becomes `NoOperation`. `ClientException`, `IllegalStateException` and
            // any type not listed are wrapped in an `SdkException` with code "10". The four
            // library exception types are passed through unchanged. For example, a failed Play
            // Services check gives `Failed(SdkException("10", "Check failed."))`, while a
            // `NetworkException` from registration is returned as `Failed(that exception)`.
            when (exception) {
                is CancellationException -> BootstrapInitiationController.ControllerState.NoOperation
                is ClientException,
                is IllegalStateException -> BootstrapInitiationController.ControllerState.Failed(
                    ex = SdkException(
                        errorCode = "10",
                        message = exception.message,
                        rootCause = exception
                    )
                )

                is KeyAttestationException,
                is JwtException,
                is NetworkException,
                is ServiceException -> BootstrapInitiationController.ControllerState.Failed(
                    ex = exception
                )

                else -> BootstrapInitiationController.ControllerState.Failed(
                    ex = SdkException(
                        errorCode = "10",
                        message = exception.message,
                        rootCause = exception
                    )
                )
            }
        }
    }


    /**
     * Unwraps the attestation result for the `DYNAMIC_CLIENT` key, using the server's challenge. A
     * failure is thrown to `run`'s catch.
     */
    private suspend fun getKeyAttestation(initAttestationResult: AttestationInitResponse): List<String> {
        val keyAttestationResponse: KeyAttestationResponse = when (val attestationResult = googleService.getKeyAttestation(
            keyType = KeyType.DYNAMIC_CLIENT,
            challenge = initAttestationResult.attestationChallenge
        )) {
            is Result.Success -> attestationResult.value
            is Result.Failure -> throw attestationResult.reason
        }
        // Only the base64 certificate chain is kept, and it is sent as `keyAttestationData` in
        // registration.
        return keyAttestationResponse.certificateChainInBase64String
    }

    /**
     * Unwraps the Play Integrity result. A failure is thrown rather than returned, so `run` needs
     * no separate error branch here.
     */
    private suspend fun getPlayIntegrityToken(nonce: String): String {
        return when (val integrityTokenResult = googleService.getPlayIntegrityToken(nonce)) {
            is Result.Success -> integrityTokenResult.value
            is Result.Failure -> throw integrityTokenResult.reason
        }
    }
}
