/*
 * Receipt id and domain reference id, both required non-null strings.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptDownloadRequest(
    val receiptId: String,
    val domainReferenceId: String
)
