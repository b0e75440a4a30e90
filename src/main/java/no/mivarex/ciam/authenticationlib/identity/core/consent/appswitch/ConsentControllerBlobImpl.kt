/*
 * Serves consents that arrive by app switch. fetchConsentDetails sends the handed-over blob with
 * an access token and maps the reply to ConsentData. denyConsent calls fetchProfile with the deny
 * URL, and approveConsent calls it with the approve URL and a token supplied by the caller. The
 * shared state is the USER-level access token in SecureSharedPreferences: a non-empty stored token
 * is reused, and requestAccessToken fetches and stores a new client-credentials token only when it
 * is empty. The three network methods catch every Exception and return a Failed result instead of
 * throwing.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent.appswitch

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
 * Consent controller for consents delivered by app switch: the other app hands over a blob and a
 * redirect URL, and the details are looked up by that blob. Approve and deny use the app2app
 * endpoints. Error codes follow the push controller: "82" details, "83" approve, "84" deny, "85"
 * pending.
 */
internal class ConsentControllerBlobImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val consentConfig: ConsentConfig,
): ConsentController {

    /**
     * The redirect URL from the other app is kept as the completed-flow target.
     */
    private fun AppSwitchConsentDetailsResponse.toConsentData(redirectUrl: String): ConsentData {
        // An action that fromAction does not recognise yields null. error() then throws an
        // IllegalStateException, which fetchConsentDetails catches and reports as a failure.
        val consentType = ConsentType.fromAction(this.action)
            ?: error("Unsupported consent action")

        // The completed-flow target is the reply's own redirectUrl when it has one, else the URL
        // from the other app; the stopped-flow target is always the other app's URL. With a reply
        // redirectUrl of null and an app URL u, both targets are u; with a reply redirectUrl r,
        // completed is r and stopped is u.
        return ConsentData(
            type = consentType,
            id = this.consentId,
            payload = this.payload.toString(),
            deliveryMethod = DeliveryMethod.AppSwitch,
            redirectUrlFlowCompleted = this.redirectUrl ?: redirectUrl,
            redirectUrlFlowStopped = redirectUrl,
            approvalId = this.approvalId?.let { ApprovalId(it) },
            allowBiometricAuthentication = this.allowBiometricAuthentication,
        )
    }

    /**
     * A client-credentials token with the app2app scope, stored at USER level like the push
     * controller's token.
     */
    private suspend fun requestAccessToken(): String {
        // The temporary session is ended first. Then, as in the delete and refresh controllers,
        // the discovery document is fetched and stored on the auth state manager, and a failed
        // fetch throws its reason.
        ciamService.appAuthService.sessionManager.endTemporarySession()
        when (val wellKnown = ciamService.refreshSession()) {
            is Result.Success -> ciamService.appAuthService.authStateManager.wellKnownConfiguration = wellKnown.value
            is Result.Failure -> throw wellKnown.reason
        }
        ciamService.clearSession(secureSharedPreferences.getClientId())
        val privateKey: PrivateKey = when (val key = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
            is Result.Success -> key.value
            is Result.Failure -> throw key.reason
        }
        // The scope is the app2app client-credential scope from consentConfig, not the bootstrap
        // scope that the delete controller uses.
        val tokenRequest = when (val request = ciamService.appAuthService.requestClientCredentialsToken(
            privateKey = privateKey,
            clientCredentialScope = consentConfig.app2appClientCredentialScope
        )) {
            is Result.Success -> request.value
            is Result.Failure -> throw request.reason
        }
        // also stores the token before its accessToken is returned. The next getAccessToken() is
        // then non-empty and no further token is requested.
        return when (val tokenResponse = ciamService.requestToken(tokenRequest)) {
            is Result.Success -> tokenResponse.value.also {
                secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.access_token", it.accessToken)
            }.accessToken
            is Result.Failure -> throw tokenResponse.reason
        }
    }

    /**
     * ServiceException, NetworkException and JwtException keep their own type and code. Anything
     * else becomes an SdkException with the given code and the original as cause; this includes
     * the IllegalStateException from check or toConsentData.
     */
    private fun Exception.toSdkException(code: String): SdkException = when (this) {
        is ServiceException -> this
        is NetworkException -> this
        is JwtException -> this
        else -> SdkException(code, message, this)
    }

    override suspend fun fetchConsentDetails(
        params: ConsentController.FetchConsentDetailsParams,
    ): ConsentController.SingleConsentResult {
        return try {
            // Only the ByBlob variant carries a blob and a redirect URL. After this check params
            // is smart-cast to it, and any other variant throws, which is caught below.
            check(params is ConsentController.FetchConsentDetailsParams.ByBlob) {
                "Params were not of the required type."
            }
            // ifEmpty runs requestAccessToken only when the stored token is empty; otherwise no
            // token call is made.
            val accessToken = secureSharedPreferences.getAccessToken().ifEmpty { requestAccessToken() }
            when (val response = ciamService.saveSessionBlob(accessToken, params.blob)) {
                is Result.Success -> ConsentController.SingleConsentResult.Completed(
                    response.value.toConsentData(params.redirectUrl)
                )
                is Result.Failure -> throw response.reason
            }
        } catch (e: Exception) {
            Logger.error(e, "fetchConsentDetails($params)")
            ConsentController.SingleConsentResult.Failed(e.toSdkException("82"))
        }
    }

    override suspend fun approveConsent(
        accessToken: String,
        consentId: String,
    ): ConsentController.ApproveDenyResult {
        return try {
            // The caller supplies the token here, so the stored token is neither read nor
            // replaced, unlike in denyConsent.
            val url = Constant.ServiceEndpoints.approveApp2appConsent(consentId)
            when (val response = ciamService.fetchProfile(accessToken, url)) {
                is Result.Success -> ConsentController.ApproveDenyResult.Completed(response.value)
                is Result.Failure -> throw response.reason
            }
        } catch (e: Exception) {
            Logger.error(e, "approveConsent($consentId)")
            ConsentController.ApproveDenyResult.Failed(e.toSdkException("83"))
        }
    }

    override suspend fun denyConsent(consentId: String): ConsentController.ApproveDenyResult {
        return try {
            // The same rule as fetchConsentDetails applies: the stored token is used unless it is
            // empty, in which case a new one is requested and stored first.
            val accessToken = secureSharedPreferences.getAccessToken().ifEmpty { requestAccessToken() }
            val url = Constant.ServiceEndpoints.denyApp2appConsent(consentId)
            when (val response = ciamService.fetchProfile(accessToken, url)) {
                is Result.Success -> ConsentController.ApproveDenyResult.Completed(response.value)
                is Result.Failure -> throw response.reason
            }
        } catch (e: Exception) {
            Logger.error(e, "denyConsent($consentId)")
            ConsentController.ApproveDenyResult.Failed(e.toSdkException("84"))
        }
    }

    /**
     * App-switch consents arrive one at a time from the other app, so there is no pending list.
     */
    override suspend fun fetchConsents(): ConsentController.MultipleConsentsResult =
        ConsentController.MultipleConsentsResult.Completed(emptyList())
}
