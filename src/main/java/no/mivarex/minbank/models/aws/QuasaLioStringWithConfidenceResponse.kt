/*
 * Pairs a string value with its confidence, both kept as strings.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuasaLioStringWithConfidenceResponse(
    val value: String,
    val confidence: String
)
