/*
 * Holds one external consent for the app, with status, description and id giving consentStatus,
 * consentText and consentId under shorter names.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.ExternalConsentProvider
import no.mivarex.minbank.models.ExternalProviderConsentStatus

data class AccountsExternalConsentDto(
    val consentText: String?,
    val consentId: String,
    val consentProvider: ExternalConsentProvider,
    val consentStatus: ExternalProviderConsentStatus,
    val consentUpdatedEpochTime: Long
) {
    /** The names the providers and consent screens read. */
    val status: ExternalProviderConsentStatus get() = consentStatus
    /**
     * Null when the consent carries no text, since consentText is nullable.
     */
    val description: String? get() = consentText
    val id: String get() = consentId
}
