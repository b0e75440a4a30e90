/*
 * Holds a fund savings summary, with the return percentage and update date kept as strings; its
 * Moshi adapter requires every property to be present and non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SavingFundsResponse(
        val totalHoldingAmount: MoneyResponse,
        val totalReturnOfInvestment: MoneyResponse,
        val totalReturnOfInvestmentInPercent: String,
        val lastUpdatedDate: String,
        val holdings: List<FundResponse>)
