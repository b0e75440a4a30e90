package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * A received invoice forward.
 */
@JsonClass(generateAdapter = true)
data class ReceivedInvoiceForward(
    val id: String,
    val requestorUuid: String,
    val requestorName: String,
    val creationTime: String,
    val status: InvoiceForwardStatus
)
