/*
 * Carries a document id and a content type, both required, for JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuasaLioResultRequest(
    val documentId: String,
    val contentType: String,
)
