/*
 * Holds a required signing URL and description, both non-null strings.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteZoAppConfirmationResponse(
    val signingURL: String,
    val description: String
)
