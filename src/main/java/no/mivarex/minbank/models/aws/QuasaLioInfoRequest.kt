package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Asks for an upload slot for a document of this content type.
 */
@JsonClass(generateAdapter = true)
data class QuasaLioInfoRequest(
    val contentType: String
)
