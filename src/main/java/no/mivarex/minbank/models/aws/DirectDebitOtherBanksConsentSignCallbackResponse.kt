/*
 * Pairs a non-null activeUntil date with a non-null consentId; Moshi generates its adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class DirectDebitOtherBanksConsentSignCallbackResponse(
    val activeUntil: LocalDate,
    val consentId: String,
)
