/*
 * Pairs a required consent id with its required LocalDate end.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate

data class DirectDebitOtherBanksConsentSignCallbackDto(
    val activeUntil: LocalDate,
    val consentId: String
)
