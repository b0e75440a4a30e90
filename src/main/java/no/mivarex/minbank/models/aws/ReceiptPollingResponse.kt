/*
 * Polling result with a required upload status; both receipt identifiers may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptPollingResponse(
    val uploadStatus: ReceiptUploadStatus,
    val receiptId: String?,
    val domainReferenceId: String?
)
