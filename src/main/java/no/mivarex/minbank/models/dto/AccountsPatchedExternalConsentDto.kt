/*
 * Holds the result of a consent update, which carries no consent text, and its status property
 * returns consentStatus unchanged.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.ExternalConsentProvider
import no.mivarex.minbank.models.ExternalProviderConsentStatus

data class AccountsPatchedExternalConsentDto(
    val consentId: String,
    val consentProvider: ExternalConsentProvider,
    val consentStatus: ExternalProviderConsentStatus,
    val consentUpdatedEpochTime: Long
) {
    /** The name the consent screen reads. */
    val status: ExternalProviderConsentStatus get() = consentStatus
}
