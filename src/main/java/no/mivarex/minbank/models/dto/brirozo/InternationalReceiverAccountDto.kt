/*
 * One key-value account detail, mapped from responses and into requests.
 */
package no.mivarex.minbank.models.dto.brirozo

data class InternationalReceiverAccountDto(
    val key: String,
    val value: String
)
