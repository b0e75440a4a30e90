/*
 * Identifies a transaction by id and account, with two Boolean flags, all required when Moshi
 * reads it.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingTransactionsHideUnHideSourceTransaction(
    val transactionId: String,
    val accountIdentifier: String,
    val futureInd: Boolean,
    val historicInd: Boolean)
