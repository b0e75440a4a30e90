/*
 * Pairs an action type with a list of source transactions; the annotation has Moshi provide its
 * JSON adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingHideUnHideTransactionRequest(
    val actionType: SpendingTransactionHideActionType,
    val sourceTransactions: List<SpendingTransactionsHideUnHideSourceTransaction>
)
