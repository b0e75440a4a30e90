package no.mivarex.ciam.authenticationlib.identity.core.sso

import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SamlResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SrCookiesResponse
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.SroAuth10AccessTokenResponse

/**
 * Manages SSO flows using CIAM services.
 */
public interface SsoController {
    /**
     * Fetches SSO tokens using the SR token.
     *
     * @param srToken The SR token.
     * @return Result telling whether the exchange succeeded, or SdkException.
     */
    public suspend fun fetchAccessToken(srToken: String): Result<Boolean, SdkException>

    /**
     * Fetches SR cookies for SSO.
     *
     * @return Result containing SrCookies or SdkException.
     */
    public suspend fun fetchSrCookies(): Result<SrCookiesResponse, SdkException>

    /**
     * Fetches SRO access token
     *
     * @return Result containing the SRO OAuth 1.0 access token response.
     */
    public suspend fun fetchSroAccessToken(): Result<SroAuth10AccessTokenResponse, SdkException>

    /**
     * Fetches the SAML response for the stored access token.
     */
    public suspend fun fetchSamlResponse(): Result<SamlResponse, SdkException>

}
