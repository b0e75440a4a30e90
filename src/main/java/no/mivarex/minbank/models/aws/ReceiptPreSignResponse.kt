package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * A pre-signed URL for one receipt file.
 */
@JsonClass(generateAdapter = true)
data class ReceiptPreSignResponse(
    val signedUrl: String
)
