/*
 * Holds a consent acceptance flag, plus an optional consent id and end date.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate

data class DirectDebitOtherBanksConsentDto(
    val activeUntil: LocalDate?,
    val consentAccepted: Boolean,
    val consentId: String?
)
