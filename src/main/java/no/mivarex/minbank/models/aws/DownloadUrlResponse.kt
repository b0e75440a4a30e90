package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The path a document is downloaded from.
 */
@JsonClass(generateAdapter = true)
data class DownloadUrlResponse(
    val downloadPath: String
)
