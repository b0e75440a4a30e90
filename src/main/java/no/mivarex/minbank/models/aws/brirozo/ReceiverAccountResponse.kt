/*
 * A pair of strings, and the annotation asks Moshi to generate its adapter.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiverAccountResponse(
  val key: String,
  val value: String
)
