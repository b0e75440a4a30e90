/*
 * Holds one key and value string pair, both required and non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteZoValidValueResponse(
    val key: String,
    val value: String
)
