/*
 * Holds one day's entry as four required, non-null JSON properties: a date string, a MoneyResponse
 * amount, a percent string kept as text, and a trading-day flag.
 */
package no.mivarex.common.data.entity.response.funds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class DailyReturnsResponse(
    @Json(name = "updatedDate")
    val updatedDate: String,

    @Json(name = "returnOfInvestment")
    val returnOfInvestment: MoneyResponse,

    @Json(name = "returnPercent")
    val returnPercent: String,

    @Json(name = "isTradingDay")
    val isTradingDay: Boolean
)
