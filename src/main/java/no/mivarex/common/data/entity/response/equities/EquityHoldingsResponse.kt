/*
 * Holds a portfolio's total amount, its total unrealized profit and the list of individual
 * holdings.
 */
package no.mivarex.common.data.entity.response.equities

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class EquityHoldingsResponse(
  val totalAmount: MoneyResponse,
  val totalUnrealizedProfit: MoneyResponse,
  val holdings: List<EquityHoldingResponse>
)
