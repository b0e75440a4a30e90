/*
 * Holds one field name and value pair; both must be non-null strings.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteZoAppAdditionalRequiredFieldRequest(
    val fieldName: String,
    val fieldValue: String,
)
