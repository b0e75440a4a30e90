package no.mivarex.ciam.authenticationlib.identity.core.consent.push

import hi.t_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * action, request_id, state and payload must be present when decoding; a missing approval_id
 * decodes to null.
 */
@Serializable
internal data class PushConsentDetailsResponse(
    val action: String,
    @SerialName("request_id") val requestId: String,
    val state: String,
    val payload: t_2,
    @SerialName("approval_id") val approvalId: String? = null,
    // Biometric authentication stays allowed when the field is absent.
    @SerialName("allow_biometric_authentication")
    val allowBiometricAuthentication: Boolean = true,
)
