package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Where an insurance document is opened.
 */
@JsonClass(generateAdapter = true)
data class InsuranceDocumentUrlResponse(
    val url: String
)
