/*
 * Holds an invoice issuer's id, its name and whether the receiver blocked it.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceIssuerResponse(
    val issuerId: String,
    val issuerName: String,
    val blockedByReceiver: Boolean
)
