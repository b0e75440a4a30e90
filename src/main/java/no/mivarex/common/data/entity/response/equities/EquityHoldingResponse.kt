/*
 * Holds one holding's JSON fields. Prices and values are MoneyResponse, while times, percentages
 * and volume stay strings, and only priceChangePercentToday admits null.
 */
package no.mivarex.common.data.entity.response.equities

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class EquityHoldingResponse(
    val instrumentId: String,
    val isin: String,
    val lastPrice: MoneyResponse,
    val lastPriceTime: String,
    val marketValue: MoneyResponse,
    val name: String,
    val priceChangePercentToday: String?,
    val unrealizedProfit: MoneyResponse,
    val unrealizedProfitPercent: String,
    val volume: String,
)
