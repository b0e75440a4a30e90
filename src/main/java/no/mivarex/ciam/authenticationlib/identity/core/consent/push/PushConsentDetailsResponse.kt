/*
 * Holds the details of a push consent request decoded with kotlinx.serialization, mapping
 * snake_case JSON keys onto properties and keeping the request payload as raw JSON.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent.push

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing approval_id decodes as null.
 */
@Serializable
data class PushConsentDetailsResponse(
    val action: String,
    @SerialName("request_id") val requestId: String,
    val state: String,
    val payload: JsonObject,
    @SerialName("approval_id") val approvalId: String? = null,
    // Biometric authentication stays allowed when the field is absent.
    @SerialName("allow_biometric_authentication")
    val allowBiometricAuthentication: Boolean = true,
)
