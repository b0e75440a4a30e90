/*
 * Holds an optional requested forward and a required list of received forwards.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceForwardsResponse(
    val requestedEInvoiceForward: RequestedInvoiceForward?,
    val receivedEInvoiceForwards: List<ReceivedInvoiceForward>
)
