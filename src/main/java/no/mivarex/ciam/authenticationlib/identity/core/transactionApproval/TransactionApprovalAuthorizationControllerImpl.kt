/*
 * Completes a transaction-approval authorization once the browser redirects back to the app. It
 * handles the redirect URI, fetches the dynamic-client private key and picks a scope. It then
 * builds an access-token request, sends it, and returns the access and ID tokens. Each step
 * returns a Result whose Failure is rethrown, so one catch block maps every error to a Failed
 * result. The temporary CIAM session is ended in finally on success and failure alike.
 */
package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import android.net.Uri
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType

internal class TransactionApprovalAuthorizationControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val authenticationLibConfig: AuthenticationLibConfig
) : TransactionApprovalAuthorizationController {

    /**
     * Ends the session manager's temporary session; it is only called from the finally block of
     * doAuthorization.
     */
    private fun resetCiamSession() =
            ciamService.appAuthService.sessionManager.endTemporarySession()

    override suspend fun doAuthorization(
        from: Uri,
        consentParameters: ConsentApprovalAuthorizationRequestParameters?
    ): TransactionApprovalAuthorizationController.ControllerResult {
        try {
            // The success value is discarded: the call is made for its handling of the redirect,
            // and a failure aborts the flow.
            when (val redirectResult = ciamService.appAuthService.handleRedirectUri(from)) {
                is Result.Success -> redirectResult.value
                is Result.Failure -> throw redirectResult.reason
            }

            // The DYNAMIC_CLIENT key is what signs the access-token request built below.
            val privateSigningkey = when (val keyResult = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> keyResult.value
                is Result.Failure -> throw keyResult.reason
            }

            // Consent approvals take the scope from their delivery method
            val scope: String = if (consentParameters != null && consentParameters.isConsentApproval) {
                consentParameters.deliveryMethod.resolveConsentValue(authenticationLibConfig)
            } else {
                // Used when consentParameters is null or isConsentApproval is false.
                authenticationLibConfig.transactionApprovalConfig.scope
            }

            // Combines the signing key, the chosen scope and the configured app redirect URI; the
            // built request is then sent by ciamService.requestToken.
            val tokenRequest = when (val requestResult = ciamService.appAuthService.requestAccessToken(
                    privateSigningkey, scope, redirectUri = authenticationLibConfig.appConfig.redirectUri
            )) {
                is Result.Success -> requestResult.value
                is Result.Failure -> throw requestResult.reason
            }

            val requestTokenResponse = when (val tokenResult = ciamService.requestToken(tokenRequest)) {
                is Result.Success -> tokenResult.value
                is Result.Failure -> throw tokenResult.reason
            }

            return TransactionApprovalAuthorizationController.ControllerResult.Completed(
                    requestTokenResponse.accessToken, requestTokenResponse.idToken
            )
        } catch (e: Exception) {
            Logger.error(e, "doAuthorization($from)")
            // ServiceException, NetworkException and JwtException are returned unchanged. Any
            // other exception is wrapped in SdkException with code "81", keeping its message and
            // cause.
            when (e) {
                is ServiceException -> {
                    return TransactionApprovalAuthorizationController.ControllerResult.Failed(e)
                }
                is NetworkException -> {
                    return TransactionApprovalAuthorizationController.ControllerResult.Failed(e)
                }
                is JwtException -> {
                    return TransactionApprovalAuthorizationController.ControllerResult.Failed(e)
                }
                else -> {
                    return TransactionApprovalAuthorizationController.ControllerResult.Failed(
                            SdkException("81", e.message, e)
                    )
                }
            }
        } finally {
            // Runs after the return value is computed, on every success and every failure.
            resetCiamSession()
        }
    }
}
