/*
 * Pairs a transaction id with an account identifier, both required strings.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionShareRequest(
    val transactionId: String,
    val accountIdentifier: String,
)
