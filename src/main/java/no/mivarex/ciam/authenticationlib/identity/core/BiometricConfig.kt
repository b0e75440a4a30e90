/*
 * Groups a response type, two scopes and an optional access token manager id.
 */
package no.mivarex.ciam.authenticationlib.identity.core

data class BiometricConfig(
    val responseType: String,
    val scope: String,
    val accessTokenManagerId: String? = null,
    val clientCredentialScope: String,
)
