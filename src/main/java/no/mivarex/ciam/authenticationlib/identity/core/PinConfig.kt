/*
 * Holds the response type, scopes and optional token manager id for PIN flows.
 */
package no.mivarex.ciam.authenticationlib.identity.core

data class PinConfig(
    val responseType: String,
    val scope: String,
    val accessTokenManagerId: String? = null,
    val clientCredentialScope: String,
)
