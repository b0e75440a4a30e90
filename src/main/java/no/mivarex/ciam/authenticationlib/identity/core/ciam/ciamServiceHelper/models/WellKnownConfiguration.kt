package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The part of the server's OpenID discovery document that the library reads. Keys not listed here
 * are skipped when decoding.
 */
@Serializable
data class WellKnownConfiguration(
    val issuer: String? = null,
    @SerialName("authorization_endpoint")
    val authorizationEndpoint: String,
    @SerialName("token_endpoint")
    val tokenEndpoint: String,
    @SerialName("jwks_uri")
    val jwksUri: String,
    @SerialName("revocation_endpoint")
    val revocationEndpoint: String = "",
)
