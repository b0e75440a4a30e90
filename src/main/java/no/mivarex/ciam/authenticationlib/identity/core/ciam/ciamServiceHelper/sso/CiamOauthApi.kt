package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.sso

import f7.a_2

/**
 * Endpoint URLs are fixed at construction and returned unchanged.
 */
class CiamOauthApi(
    private val accessTokenUrl: String,
    private val requestTokenUrl: String,
    private val authorizationURL: String
) : a_2() {

    override fun b(): String = accessTokenUrl

    override fun g(): String = requestTokenUrl
}
