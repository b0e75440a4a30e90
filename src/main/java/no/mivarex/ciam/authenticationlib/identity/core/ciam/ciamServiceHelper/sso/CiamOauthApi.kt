/*
 * Supplies ScribeJava's OAuth 1.0a API definition, with request-token, authorization and
 * access-token endpoints taken from constructor arguments rather than fixed URLs.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sso

import com.github.scribejava.core.builder.api.DefaultApi10a

class CiamOauthApi(
    private val accessTokenUrl: String,
    private val requestTokenUrl: String,
    private val authorizationURL: String
) : DefaultApi10a() {

    override fun getAccessTokenEndpoint(): String = accessTokenUrl

    override fun getRequestTokenEndpoint(): String = requestTokenUrl

    override fun getAuthorizationBaseUrl(): String = authorizationURL
}
