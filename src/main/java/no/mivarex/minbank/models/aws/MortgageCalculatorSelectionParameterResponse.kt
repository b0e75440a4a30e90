/*
 * Selection parameters: a required default MoneyResponse and a required list of MoneyResponse
 * values.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageCalculatorSelectionParameterResponse(
        val defaultValue: MoneyResponse,
        val values: List<MoneyResponse>
)
