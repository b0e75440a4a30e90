/*
 * Result of a payment update, where every field defaults to null, so any of them may be absent
 * from the JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.TransactionStatusResponse
import strings.StringLookup

/**
 * These defaults are why the generated adapter needs the synthetic default-argument constructor.
 */
@JsonClass(generateAdapter = true)
data class PaymentUpdateResponse(
    val bankReferenceId: String? = null,
    val paymentId: String? = null,
    val transactionStatus: TransactionStatusResponse? = null
) {
    /**
     * Replaces the data-class toString; fields follow a prefix from StringLookup.a(9802).
     */
    override fun toString(): String =
        StringLookup.a(9802) + bankReferenceId + ", paymentId=" + paymentId + ", transactionStatus=" +
            transactionStatus + ")"
}
