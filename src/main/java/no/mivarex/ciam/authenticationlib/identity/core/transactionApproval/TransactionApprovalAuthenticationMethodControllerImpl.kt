/*
 * Works out which authentication methods a user must complete to approve a transaction, or whether
 * the approval is exempt from strong customer authentication. getAuthenticationMethods uses the
 * stored access token, or calls requestAccessToken when that stored string is empty, and then
 * fetches the approval's method list from the CIAM service. An SCA-exempt response yields a bearer
 * string. Otherwise the raw method codes are mapped to AuthenticationMethod values, and an empty
 * mapping is treated as a failure. Every Exception thrown along the way is caught and returned as
 * a Failed result instead of being rethrown.
 */
package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Constant
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethodsResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType

internal class TransactionApprovalAuthenticationMethodControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig
) : TransactionApprovalAuthenticationMethodController {

    /**
     * Maps the raw service value to the AuthenticationMethod enumeration
     *
     * BID -> BankID
     * BIM -> BankID Mobile
     * BIO -> Biometric
     * DGP -> Obneza
     * GO3 -> Obneza
     * PIN -> PIN
     *
     * Any other value (including BIS and DLG) is logged and ignored.
     *
     * @param authenticationMethod The raw method value from the service.
     * @return The method represented by AuthenticationMethod, or null if not supported
     */
    private fun toAuthenticationMethod(authenticationMethod: String): AuthenticationMethod? {
        // Lowercasing makes the match case-insensitive, so "BID", "Bid" and "bid" all map to
        // BANKID.
        return when (authenticationMethod.lowercase()) {
            "bid" -> AuthenticationMethod.BANKID
            "bim" -> AuthenticationMethod.BANKID_MOBILE
            "bio" -> AuthenticationMethod.BIOMETRIC
            "dgp" -> AuthenticationMethod.OBNEZA
            "go3" -> AuthenticationMethod.OBNEZA
            "pin" -> AuthenticationMethod.PIN
            else -> {
                Logger.debug("$authenticationMethod is not supported, and was ignored.")
                null
            }
        }
    }

    /**
     * Keeps the service order and drops unsupported values. Duplicates survive, so ["DGP", "GO3",
     * "XYZ"] gives [OBNEZA, OBNEZA]. The list is empty when nothing is supported.
     */
    private fun mapAuthenticationMethods(response: AuthenticationMethodsResponse): List<AuthenticationMethod> {
        val authMethods = mutableListOf<AuthenticationMethod>()

        response.authenticationMethods.forEach { method ->
            toAuthenticationMethod(method)?.let {
                authMethods.add(it)
            }
        }

        return authMethods
    }

    /**
     * Requests a new access token using the dynamic client key.
     */
    private suspend fun requestAccessToken(): String {
        // The steps run in a fixed order: end the temporary session, refresh the session, clear
        // the client session, load the key, build the request, then send it. The refreshed
        // well-known configuration is stored on the auth state manager before any token request is
        // built. Each step throws its Failure reason, so the first failing step stops the sequence
        // and its error reaches the catch in getAuthenticationMethods.
        ciamService.appAuthService.sessionManager.endTemporarySession()

        when (val configResult = ciamService.refreshSession()) {
            is Result.Success -> ciamService.appAuthService.authStateManager.wellKnownConfiguration = configResult.value
            is Result.Failure -> throw configResult.reason
        }

        ciamService.clearSession(secureSharedPreferences.getClientId())

        // The DYNAMIC_CLIENT private key is passed with the configured transaction-approval scope
        // to build the client-credentials request.
        val exchangeKey = when (val pkResult = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
            is Result.Success -> pkResult.value
            is Result.Failure -> throw pkResult.reason
        }

        val tokenRequest = when (val requestResult =
            ciamService.appAuthService.requestClientCredentialsToken(
                exchangeKey,
                authenticationLibConfig.transactionApprovalConfig.pxpClientCredentialScope
            )) {
            is Result.Success -> requestResult.value
            is Result.Failure -> throw requestResult.reason
        }

        // Only the access token is returned. It is not written back to secureSharedPreferences
        // here, so the next call that finds an empty stored token requests a new one again.
        return when (val requestResult = ciamService.requestToken(tokenRequest)) {
            is Result.Success -> requestResult.value.accessToken
            is Result.Failure -> throw requestResult.reason
        }
    }

    /**
     * Callers branch on the result type rather than catching exceptions.
     */
    suspend fun getAuthenticationMethods(approvalId: ApprovalId): TransactionApprovalAuthenticationMethodController.ControllerResult {
        return try {
            // A non-empty stored token is used unchanged. Only an empty string triggers
            // requestAccessToken.
            val accessToken =
                secureSharedPreferences.getAccessToken().let { token ->
                    token.ifEmpty { requestAccessToken() }
                }

            val path = Constant.ServiceEndpoints.getAuthenticationMethods(approvalId.value)

            val methodsResponse = when (val result = ciamService.fetchConsents(accessToken, path)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // The exemption flag is checked first, so any method codes in an exempt response are
            // never examined.
            if (methodsResponse.scaExempted) {
                // The access token may have just been requested, but the ID token always comes
                // from storage. For example, access token "a" and stored ID token "i" give "Bearer
                // a i".
                val bearer = "Bearer $accessToken ${secureSharedPreferences.getIdToken()}"

                TransactionApprovalAuthenticationMethodController.ControllerResult
                    .CompletedWithScaExemption(bearer)
            } else {
                val authMethods = mapAuthenticationMethods(methodsResponse)

                // If every code is dropped, for example ["BIS", "DLG"], the list is empty and the
                // result is a Failed with AuthenticationMethodsMissingException.
                if (authMethods.isNotEmpty()) {
                    TransactionApprovalAuthenticationMethodController.ControllerResult
                        .CompletedWithMethods(authMethods)
                } else {
                    TransactionApprovalAuthenticationMethodController.ControllerResult.Failed(
                        ServiceException.AuthenticationMethodsMissingException()
                    )
                }
            }
        } catch (ex: Exception) {
            Logger.error(ex, "getAuthenticationMethods($approvalId)")
            // ServiceException, NetworkException and JwtException are passed through as they are.
            // Any other exception is wrapped in an SdkException with code "90", keeping its
            // message and the exception itself as the cause.
            when (ex) {
                is ServiceException ->
                    TransactionApprovalAuthenticationMethodController.ControllerResult
                        .Failed(ex)
                is NetworkException ->
                    TransactionApprovalAuthenticationMethodController.ControllerResult
                        .Failed(ex)
                is JwtException ->
                    TransactionApprovalAuthenticationMethodController.ControllerResult
                        .Failed(ex)
                else ->
                    TransactionApprovalAuthenticationMethodController.ControllerResult
                        .Failed(SdkException("90", ex.message, ex))
            }
        }
    }
}
