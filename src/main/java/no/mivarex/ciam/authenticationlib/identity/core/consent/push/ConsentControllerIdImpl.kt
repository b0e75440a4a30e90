/*
 * Implements ConsentController for consents delivered by push, calling CIAM endpoints through
 * ciamService with a bearer access token and mapping the JSON responses to ConsentData. The token
 * is read from secureSharedPreferences. When it is empty, fetchConsentDetails and denyConsent get
 * a new one through requestAccessToken. approveConsent uses the token its caller passes in, and
 * fetchConsents uses the stored value without that fallback. Each public method catches every
 * Exception and logs it. ServiceException, NetworkException and JwtException pass through
 * unchanged inside a Failed result, and anything else is wrapped in an SdkException carrying that
 * method's own error code.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent.push

import log.Logger

import no.mivarex.ciam.authenticationlib.identity.core.ConsentConfig
import no.mivarex.ciam.authenticationlib.identity.core.Constant
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentController
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId

import java.security.PrivateKey

/**
 * Its four collaborators are injected and never reassigned, so the only state these methods change
 * lives inside them: the stored token, the session and the well-known configuration.
 */
internal class ConsentControllerIdImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val consentConfig: ConsentConfig,
): ConsentController {
    /**
     * A single entry with an unsupported action makes the whole list fail, because toConsentData
     * throws and no entry is skipped.
     */
    private fun PendingConsentsResponse.toConsentDataList(): List<ConsentData> {
        return this.pendingConsents.map { it.toConsentData() }
    }

    private fun PushConsentDetailsResponse.toConsentData(): ConsentData {
        // error throws IllegalStateException, which none of the typed branches match, so callers
        // turn it into an SdkException.
        val consentType = ConsentType.fromAction(this.action)
            ?: error("Unsupported consent action")

        return ConsentData(
            type = consentType,
            id = this.requestId,
            payload = this.payload.toString(),
            deliveryMethod = DeliveryMethod.PushNotification,
            state = this.state,
            approvalId = this.approvalId?.let { ApprovalId(it) },
            allowBiometricAuthentication = this.allowBiometricAuthentication,
        )
    }

    /**
     * Builds a client-credentials token in four steps, and each step must succeed before the next
     * one starts. Any Failure is rethrown as its reason, so the error lands in the calling
     * method's catch block instead of being returned.
     */
    private suspend fun requestAccessToken(): String {
        // Get well-known configuration
        ciamService.appAuthService.sessionManager.endTemporarySession()
        // The refreshed well-known configuration is written to authStateManager before the private
        // key and the token request below are obtained.
        when(val wellKnown = ciamService.refreshSession()) {
            is Result.Success -> ciamService.appAuthService.authStateManager.wellKnownConfiguration = wellKnown.value
            is Result.Failure -> throw wellKnown.reason
        }

        // Runs only after the refresh succeeds, using the client id currently stored in
        // secureSharedPreferences.
        ciamService.clearSession(secureSharedPreferences.getClientId())
        // Get private key.
        val privateKey: PrivateKey = when (val privateKey =
            googleService.getPrivateKey(keyType = KeyType.DYNAMIC_CLIENT)) {
            is Result.Success -> privateKey.value
            is Result.Failure -> throw privateKey.reason
        }

        // Get token request
        val tokenRequest = when(val tokenRequest = ciamService.appAuthService.requestClientCredentialsToken(
            privateKey = privateKey,
            clientCredentialScope = consentConfig.pushNotificationClientCredentialScope
        )) {
            is Result.Success -> tokenRequest.value
            is Result.Failure -> throw tokenRequest.reason
        }


        // Fetch access token
        return when(val tokenResponse = ciamService.requestToken(
            tokenRequest = tokenRequest,
        )) {
            is Result.Success -> {
                tokenResponse.value.also {
                    // The new token is stored at USER encryption level under this key before it is
                    // returned to the caller.
                    secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.access_token", it.accessToken)
                }.accessToken
            }
            is Result.Failure -> throw tokenResponse.reason
        }
    }

    override suspend fun approveConsent(
        accessToken: String,
        consentId: String,
    ): ConsentController.ApproveDenyResult {
        return try {
            val url = Constant.ServiceEndpoints.approveTransactionConsent(consentId)
            // Only the accessToken argument is used here, and there is no fallback to
            // requestAccessToken when it is empty.
            when(val response = ciamService.fetchProfile(accessToken, url)) {
                is Result.Success -> ConsentController.ApproveDenyResult.Completed(response.value)
                is Result.Failure -> throw response.reason
            }
        } catch (e: Exception) {
            Logger.error(e, "approveConsent($consentId)")
            // Kotlin's when checks the branches in order. An exception that is none of the three
            // listed types is wrapped with e's message and kept as rootCause.
            when (e) {
                is ServiceException ->
                    ConsentController.ApproveDenyResult.Failed(e)

                is NetworkException ->
                    ConsentController.ApproveDenyResult.Failed(e)

                is JwtException ->
                    ConsentController.ApproveDenyResult.Failed(e)

                else ->
                    ConsentController.ApproveDenyResult.Failed(
                        SdkException(
                            errorCode = "83",
                            message = e.message,
                            rootCause = e
                        )
                    )
            }
        }
    }

    override suspend fun fetchConsentDetails(
        params: ConsentController.FetchConsentDetailsParams,
    ): ConsentController.SingleConsentResult {
        return try {
            val id = with (params) {
                // Only ById params carry an id. Any other subtype makes check throw
                // IllegalStateException, which the catch block wraps into an SdkException with
                // code "82".
                check(this is ConsentController.FetchConsentDetailsParams.ById) {
                    "Params were not of the required type."
                }
                this.consentId
            }

            // The temporary session is ended here even when a stored token exists.
            // requestAccessToken ends it again when it runs.
            ciamService.appAuthService.sessionManager.endTemporarySession()

            // Only an empty stored string triggers a new token request. A non-empty token is used
            // as is, because nothing here checks whether it has expired.
            val accessToken = secureSharedPreferences.getAccessToken().ifEmpty { requestAccessToken() }
            val url = Constant.ServiceEndpoints.getTransactionConsent(id)

            // A successful body is mapped with toConsentData, so an unknown action still ends as a
            // Failed result with code "82".
            when(val response = ciamService.fetchAccounts(accessToken, url)) {
                is Result.Success -> ConsentController.SingleConsentResult.Completed(
                    response.value.toConsentData()
                )

                is Result.Failure -> throw response.reason
            }
        } catch (e: Exception) {
            Logger.error(e, "fetchConsentDetails($params)")
            when (e) {
                is ServiceException -> ConsentController.SingleConsentResult.Failed(e)
                is NetworkException -> ConsentController.SingleConsentResult.Failed(e)
                is JwtException -> ConsentController.SingleConsentResult.Failed(e)
                else -> ConsentController.SingleConsentResult.Failed(
                    SdkException(
                        errorCode = "82",
                        message = e.message,
                        rootCause = e
                    )
                )
            }
        }
    }

    override suspend fun denyConsent(consentId: String): ConsentController.ApproveDenyResult {
        return try {
            // Uses the same empty-token fallback as fetchConsentDetails, but without ending the
            // temporary session first.
            val accessToken = secureSharedPreferences.getAccessToken().ifEmpty { requestAccessToken() }
            val url = Constant.ServiceEndpoints.denyTransactionConsent(consentId)
            when(val response = ciamService.fetchProfile(accessToken, url)) {
                is Result.Success -> ConsentController.ApproveDenyResult.Completed(response.value)
                is Result.Failure -> throw response.reason
            }
        } catch (e: Exception) {
            Logger.error(e, "denyConsent($consentId)")
            when (e) {
                is ServiceException ->
                    ConsentController.ApproveDenyResult.Failed(e)

                is NetworkException ->
                    ConsentController.ApproveDenyResult.Failed(e)

                is JwtException ->
                    ConsentController.ApproveDenyResult.Failed(e)

                else ->
                    ConsentController.ApproveDenyResult.Failed(
                        SdkException(
                            errorCode = "84",
                            message = e.message,
                            rootCause = e
                        )
                    )
            }
        }
    }

    override suspend fun fetchConsents(): ConsentController.MultipleConsentsResult {
        return try {
            // The stored token is passed on even when it is empty, since this method has no
            // requestAccessToken fallback.
            val accessToken = secureSharedPreferences.getAccessToken()

            when(val response = ciamService.fetchDevices(accessToken)) {
                is Result.Success -> ConsentController.MultipleConsentsResult.Completed(
                    response.value.toConsentDataList()
                )

                is Result.Failure -> throw response.reason
            }
        } catch (e: Exception) {
            Logger.error(e, "getPendingConsents()")
            // An IllegalStateException from toConsentDataList, caused by an unsupported action,
            // reaches the else branch and is wrapped with code "85".
            when (e) {
                is ServiceException -> ConsentController.MultipleConsentsResult.Failed(e)
                is NetworkException -> ConsentController.MultipleConsentsResult.Failed(e)
                is JwtException -> ConsentController.MultipleConsentsResult.Failed(e)
                else -> ConsentController.MultipleConsentsResult.Failed(
                    SdkException(
                        errorCode = "85",
                        message = e.message,
                        rootCause = e
                    )
                )
            }
        }
    }
}
