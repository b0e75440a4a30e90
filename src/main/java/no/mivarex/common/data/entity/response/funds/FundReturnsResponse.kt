/*
 * Holds six properties keyed by their JSON names: MoneyResponse amounts for the last day and last
 * week with matching percent strings, a last trading date string, and a list of
 * DailyReturnsResponse that defaults to empty. The other five properties have no default.
 */
package no.mivarex.common.data.entity.response.funds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class FundReturnsResponse(
    @Json(name = "dailyReturnsLastWeek")
    val dailyReturnsLastWeek: List<DailyReturnsResponse> = emptyList(),

    @Json(name = "lastDayReturn")
    val lastDayReturn: MoneyResponse,

    @Json(name = "lastDayReturnPercent")
    val lastDayReturnPercent: String,

    @Json(name = "lastWeekReturn")
    val lastWeekReturn: MoneyResponse,

    @Json(name = "lastTradingDate")
    val lastTradingDate: String,

    @Json(name = "lastWeekReturnPercent")
    val lastWeekReturnPercent: String
)
