/*
 * Holds one credit decision read by Moshi: two interest rates as text, a decision code, requested
 * and granted amounts, a flag and a message.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class TalteZoCreditDecisionResponse(
    val defaultInterestRate: String,
    val effectiveInterestRate: String,
    val creditDecisionCode: CreditDecisionCode,
    val requestedLoanAmount: MoneyResponse,
    val grantedAmount: MoneyResponse,
    val grantedAmountLessThanRequested: Boolean,
    val decisionMessageText: String,
)
