/*
 * Gets single sign-on data from CiamService, starting from the access token held in
 * SecureSharedPreferences and chaining one service call into the next. The multi-step methods
 * unwrap each Result by throwing its failure reason, so the first failing step ends the chain.
 * Only a NetworkException is caught and turned back into Result.Failure. fetchSroAccessToken
 * reuses the cookies from the SAML step both in its authorize call and in its final response.
 */
package no.mivarex.ciam.authenticationlib.identity.core.sso

import com.github.scribejava.core.oauth.OAuth10aService
import no.mivarex.ciam.authenticationlib.identity.core.Constant
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.SsoConfig
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SamlResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SrCookiesResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SroAuth10AccessTokenResponse
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo

/**
 * oAuthClient is nullable and is passed as-is to both OAuth exchanges in fetchSroAccessToken; this
 * class never checks it itself.
 */
internal class SsoControllerImpl(
    private val ciamService: CiamService,
    private val ssoConfig: SsoConfig,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val  deviceInfo: DeviceInfo,
    private val  oAuthClient: OAuth10aService?
) : SsoController {
    /**
     * Pure delegation with no try/catch, so the service's Result is returned unchanged.
     */
    override suspend fun fetchAccessToken(srToken: String): Result<Boolean, SdkException> {
        return ciamService.exchangeSrToken(srToken)
    }

    override suspend fun fetchSrCookies(): Result<SrCookiesResponse, SdkException> {
        return try {
            // The assertion is requested with the stored access token. A Failure is rethrown so
            // that a NetworkException reaches the catch below.
            val samlAssertion = when (val result = ciamService
                .fetchChannels(secureSharedPreferences.getAccessToken(), Constant.ServiceEndpoints.GET_SAML_ASSERTION)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // Posts the assertion to the configured postSamlAssertionUrl; the resulting cookies
            // are the value this method returns.
            val srCookies = when (val result = ciamService
                .exchangeSamlAssertion(
                samlAssertion.assertion, Pair(ssoConfig.postSamlAssertionUrl, "PSA"))) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }
            Result.Success(srCookies)
        } catch (exception: NetworkException) {
            Result.Failure(exception)
        }
    }


    /**
     * Runs five dependent calls in a fixed order: SAML assertion, SR cookies, token from
     * accessTokenUrl, authorize call, then verifier exchange. Each step needs a result from an
     * earlier one, so they cannot be reordered.
     */
    override suspend fun fetchSroAccessToken(): Result<SroAuth10AccessTokenResponse, SdkException> {
        return try {
            val samlAssertion = when (val result = ciamService
                .fetchChannels(secureSharedPreferences.getAccessToken(), Constant.ServiceEndpoints.GET_SAML_ASSERTION)) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            val srCookies = when (val result = ciamService
                .exchangeSamlAssertion(
                    samlAssertion.assertion, Pair(ssoConfig.postSamlAssertionUrl, "PSA"))) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            val oAuth2AccessToken = when (val result = ciamService
                .exchangeOAuthToken(oAuthClient, Pair(ssoConfig.accessTokenUrl, "AT"))) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // Sends the SR cookie string and the device name with the token from the previous step
            // to authorizeUrl.
            val nonCiamOAuth2AuthorizationCode = when (val result = ciamService
                .exchangeOAuth10Token(oAuth2AccessToken, srCookies.cookieString,deviceInfo.getName(), (Pair(ssoConfig.authorizeUrl, "AU")))) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // Reuses both the token from the third step and the code from the fourth step, again
            // against accessTokenUrl.
            val oAuth1AccessToken = when (val result = ciamService
                .exchangeOAuth10Verifier(oAuth2AccessToken, nonCiamOAuth2AuthorizationCode, oAuthClient, (Pair(ssoConfig.accessTokenUrl, "AT")))) {
                is Result.Success -> result.value
                is Result.Failure -> throw result.reason
            }

            // The token and secret come from the last exchange, but the cookie string comes from
            // the second step.
            Result.Success(
                SroAuth10AccessTokenResponse(
                token = oAuth1AccessToken.token,
                tokenSecret = oAuth1AccessToken.tokenSecret,
                cookieString = srCookies.cookieString
            ))
        } catch (exception: NetworkException) {
            Result.Failure(exception)
        }
    }

    /**
     * Returns the SAML assertion Result directly, without the unwrapping or catch used above.
     */
    override suspend fun fetchSamlResponse(): Result<SamlResponse, SdkException> {
        return ciamService.fetchChannels(secureSharedPreferences.getAccessToken(), Constant.ServiceEndpoints.GET_SAML_ASSERTION)
    }
}
