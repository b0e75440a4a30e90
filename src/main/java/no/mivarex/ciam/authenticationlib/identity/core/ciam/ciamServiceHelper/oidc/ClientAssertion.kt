package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.oidc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Serialized with JWT claim names as keys; exp defaults to Date().time at construction.
 */
@Serializable
data class ClientAssertion(
    @SerialName("iss") val issuer: String,
    @SerialName("aud") val audience: String,
    @SerialName("sub") val subject: String,
    @SerialName("jti") val jwtId: String,
    @SerialName("exp") val expirationTime: Long = Date().time,
)
