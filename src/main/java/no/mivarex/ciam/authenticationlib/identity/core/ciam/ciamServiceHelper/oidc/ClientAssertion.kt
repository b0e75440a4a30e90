package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.oidc

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Serialized with JWT claim names as keys; exp defaults to 300 seconds after construction, in
 * epoch seconds, and is written even when it holds that default.
 */
@Serializable
data class ClientAssertion(
    @SerialName("iss") val issuer: String,
    @SerialName("aud") val audience: String,
    @SerialName("sub") val subject: String,
    @SerialName("jti") val jwtId: String,
    @EncodeDefault @SerialName("exp") val expirationTime: Long = Date().time / 1000 + 300,
)
