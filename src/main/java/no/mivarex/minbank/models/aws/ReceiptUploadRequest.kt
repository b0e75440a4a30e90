package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Asks to upload a receipt of this content type for one transaction.
 */
@JsonClass(generateAdapter = true)
data class ReceiptUploadRequest(
    val accountIdentifier: String,
    val contentType: String,
    val transactionId: String
)
