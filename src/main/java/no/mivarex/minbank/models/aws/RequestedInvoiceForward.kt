/*
 * Five non-null fields; the annotation makes Moshi decode it with
 * RequestedInvoiceForwardJsonAdapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestedInvoiceForward(
	val id: String,
	val receiverUuid: String,
	val receiverName: String,
	val creationTime: String,
	val status: InvoiceForwardStatus
)
