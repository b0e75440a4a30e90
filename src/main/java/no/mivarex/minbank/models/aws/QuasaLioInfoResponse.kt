package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Where to upload the document, and the id it is known by afterwards.
 */
@JsonClass(generateAdapter = true)
data class QuasaLioInfoResponse(
    val uploadUrl: String,
    val documentId: String,
    val contentType: String
)
