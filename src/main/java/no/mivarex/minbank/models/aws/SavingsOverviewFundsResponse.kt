/*
 * Holds a funds savings summary of two non-null money values: amount available and return on
 * investment.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SavingsOverviewFundsResponse(
    val totalAmountAvailable: MoneyResponse,
    val totalReturnOfInvestment: MoneyResponse
)
