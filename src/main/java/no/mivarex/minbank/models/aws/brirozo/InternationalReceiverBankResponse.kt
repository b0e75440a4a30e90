/*
 * Holds a receiver bank's IBAN, BBAN, name, address and SEPA flag, all required when read from
 * JSON.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalReceiverBankResponse(
    val iban: String,
    val bban: String,
    val institutionName: String,
    val bankAddress: InternationalBankAddress,
    val isSepa: Boolean
)
