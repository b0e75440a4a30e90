/*
 * Holds one key and value pair, both strings, for Moshi conversion.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiverAccountRequest(
    val key: String,
    val value: String
)
