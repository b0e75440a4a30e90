/*
 * Holds an interest rate as text together with a MoneyResponse amount.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class InterestRateResponse(
    val amount: MoneyResponse,
    val rate: String
)
