/*
 * Pairs a consent id with its consent status, which Moshi reads and writes as one JSON object.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.ExternalProviderConsentStatus

@JsonClass(generateAdapter = true)
data class AccountExternalProviderConsentRequest(
    val consentId: String,
    val consentStatus: ExternalProviderConsentStatus
)
