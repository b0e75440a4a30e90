/*
 * Describes an account's IBAN, BBAN, BIC, institution name, bank address and SEPA flag, all
 * required.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalIbanDetailsResponse(
    val iban: String,
    val bban: String,
    val bic: String,
    val institutionName: String,
    val bankAddress: InternationalIbanBankAddress,
    val isSepa: Boolean
)
