/*
 * Moshi JSON model with seven properties: a money limit, four strings, an optional note and a
 * Boolean flag; none of them has a default value.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class DirectDebitAgreementMoveRequest(
    val amountTransactionLimit: MoneyResponse,
    val cid: String,
    val creditAccountNumber: String,
    val debitAccountNumber: String,
    val newDebitAccountNumber: String,
    val note: String?,
    val notifyArrival: Boolean,
)
