/*
 * Monthly cost as a MoneyResponse plus effective and nominal interest rates as strings; all three
 * are required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class QualificationInterestRateResponse(
    val monthlyCost: MoneyResponse,
    val effectiveInterestRate: String,
    val nominalInterestRate: String
)
