/*
 * Holds the scope and access token manager id for a long-lived token.
 */
package no.mivarex.ciam.authenticationlib.identity.core

data class LongLivedTokenConfig(
    val scope: String,
    val accessTokenManagerId: String,
)
