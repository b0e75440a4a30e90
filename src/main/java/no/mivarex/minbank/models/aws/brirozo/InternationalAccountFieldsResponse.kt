/*
 * Groups a payment option and info message with the field definitions shown for it.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalAccountFieldsResponse(
    val paymentOption: String,
    val infoMessage: String,
    val fields: List<InternationalAccountFieldDetailsResponse>
)
