/*
 * Completes consent-approval authorization from a redirect URI and stores the resulting tokens.
 * doAuthorization makes four calls in a fixed order: handle the redirect, fetch the DYNAMIC_CLIENT
 * private key, build the access-token request, then send it. Each call unwraps a Result and throws
 * its failure reason. On success it saves the refresh token and today's epoch day in user-level
 * secure preferences and returns both tokens. Any exception ends the temporary CIAM session and
 * becomes a Failed result.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

import android.net.Uri
import java.time.LocalDate
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType

internal class ConsentApprovalAuthorizationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig
) : ConsentApprovalAuthorizationController {
    /**
     * Ends the temporary session on the shared session manager so that a failed attempt does not
     * leave it open.
     */
    private fun resetCiamState() {
        ciamService.appAuthService.sessionManager.endTemporarySession()
    }

    suspend fun doAuthorization(
        uri: Uri,
        deliveryMethod: DeliveryMethod
    ): ConsentApprovalAuthorizationController.ControllerResult {
        return try {
            // Only a failure matters here: the success value is dropped, and the failure reason is
            // thrown into the catch below.
            when (val authorizationResult = ciamService.appAuthService.handleRedirectUri(uri)) {
                is Result.Success -> {
                    authorizationResult.value
                }
                is Result.Failure -> {
                    throw authorizationResult.reason
                }
            }
            // The DYNAMIC_CLIENT private key is what goes into requestAccessToken as its first
            // argument.
            val authorizationCode = when (val assertionKey = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> {
                    assertionKey.value
                }
                is Result.Failure -> {
                    throw assertionKey.reason
                }
            }
            // The consent value comes from the delivery method resolved against the library
            // config, and the token manager id and redirect URI come from that config too.
            val tokenRequest = when (val requestResult = ciamService.appAuthService.requestAccessToken(authorizationCode, deliveryMethod.resolveConsentValue(authenticationLibConfig), authenticationLibConfig.bankidConfig.accessTokenManagerId, redirectUri = authenticationLibConfig.appConfig.redirectUri)) {
                is Result.Success -> {
                    requestResult.value
                }
                is Result.Failure -> {
                    throw requestResult.reason
                }
            }
            // Sends the built request, and the response supplies the refresh, ID and access tokens
            // used below.
            val tokenResponse = when (val result = ciamService.requestToken(tokenRequest)) {
                is Result.Success -> {
                    result.value
                }
                is Result.Failure -> {
                    throw result.reason
                }
            }
            // If either store call throws, the catch still ends the session and returns Failed,
            // even though the token request succeeded.
            secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.refresh_token", tokenResponse.refreshToken)
            // Stored as text giving the number of days since 1970-01-01, e.g. 1970-01-11 gives
            // "10".
            secureSharedPreferences.storeString(
                EncryptionLevel.USER,
                "authlib.last_strong_auth_epoch",
                LocalDate.now().toEpochDay().toString()
            )

            ConsentApprovalAuthorizationController.ControllerResult.Completed(
                tokenResponse.idToken,
                tokenResponse.accessToken
            )
        } catch (e: Exception) {
            resetCiamState()
            // ServiceException, NetworkException and JwtException pass through unchanged, and any
            // other exception is wrapped in an SdkException with code "73" that keeps its message
            // and cause.
            when (e) {
                is ServiceException -> ConsentApprovalAuthorizationController.ControllerResult.Failed(e)
                is NetworkException -> ConsentApprovalAuthorizationController.ControllerResult.Failed(e)
                is JwtException -> ConsentApprovalAuthorizationController.ControllerResult.Failed(e)
                else -> ConsentApprovalAuthorizationController.ControllerResult.Failed(SdkException("73", e.message, e))
            }
        }
    }
}
