/*
 * Consent record decoded by Moshi in which all five properties are required and non-null,
 * including both enums and the epoch timestamp.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.ExternalConsentProvider
import no.mivarex.minbank.models.ExternalProviderConsentStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountsExternalConsentResponse(
    val consentText: String,
    val consentId: String,
    val consentProvider: ExternalConsentProvider,
    val consentStatus: ExternalProviderConsentStatus,
    val consentUpdatedEpochTime: Long,
)
