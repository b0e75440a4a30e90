package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Forwards e-invoices to the customer with this id.
 */
@JsonClass(generateAdapter = true)
data class InvoiceForwardRequest(
    val receiverUuid: String
)
