/*
 * Holds the consumer credentials and endpoint URLs for token exchange, authorization, SAML
 * assertion and logout.
 */
package no.mivarex.ciam.authenticationlib.identity.core

data class SsoConfig(
    val consumerKey: String,
    val consumerSecret: String,
    val requestTokenUrl: String,
    val accessTokenUrl: String,
    val authorizeUrl: String,
    val postSamlAssertionUrl: String,
    val srLogoutUrl: String,
)
