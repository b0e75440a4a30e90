package app.fund.dto

import no.mivarex.common.data.dto.MoneyDto

/**
 * Fund returns of the last trading day and the last week, mapped by FundMapper from
 * FundReturnsResponse (lastDayReturn, lastDayReturnPercent, lastWeekReturn, lastTradingDate,
 * lastWeekReturnPercent) in that order.
 */
data class FundReturnsDto(
    val dailyReturns: List<DailyReturnDto>,
    val latestReturn: MoneyDto,
    val latestReturnText: String,
    val periodReturn: MoneyDto,
    val latestDate: String,
    val periodReturnText: String
)
