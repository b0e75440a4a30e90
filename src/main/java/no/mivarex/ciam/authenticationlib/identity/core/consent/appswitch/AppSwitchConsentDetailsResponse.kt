/*
 * Decodes app-switch consent details with kotlinx.serialization, mapping snake_case keys such as
 * consent_id and redirect_url onto Kotlin properties.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent.appswitch

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the redirect_url or approval_id key is absent it decodes as null, and an absent
 * allow_biometric_authentication key decodes as true. The payload is kept as a raw JsonObject.
 */
@Serializable
data class AppSwitchConsentDetailsResponse(
    val action: String,
    @SerialName("consent_id")
    val consentId: String,
    @SerialName("redirect_url")
    val redirectUrl: String? = null,
    val payload: JsonObject,
    @SerialName("approval_id")
    val approvalId: String? = null,
    @SerialName("allow_biometric_authentication")
    val allowBiometricAuthentication: Boolean = true,
)
