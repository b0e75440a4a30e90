/*
 * Holds the outcome of changing an external consent: its id, provider, status and update time as a
 * Long, all required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.ExternalConsentProvider
import no.mivarex.minbank.models.ExternalProviderConsentStatus

@JsonClass(generateAdapter = true)
data class AccountsPatchedExternalConsentResponse(
    val consentId: String,
    val consentProvider: ExternalConsentProvider,
    val consentStatus: ExternalProviderConsentStatus,
    val consentUpdatedEpochTime: Long
)
