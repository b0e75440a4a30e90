/*
 * Same four fields as BiometricConfig; only accessTokenManagerId is optional, defaulting to null.
 */
package no.mivarex.ciam.authenticationlib.identity.core

data class BootstrapConfig(
    val responseType: String,
    val scope: String,
    val accessTokenManagerId: String? = null,
    val clientCredentialScope: String,
)
