/*
 * Pairs an amount with credit and debit account numbers; all three are non-nullable and so
 * required in the JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class DomesticInstantPaymentFeeRequest(
    val amount: MoneyResponse,
    val creditAccountNumber: String,
    val debitAccountNumber: String
)
