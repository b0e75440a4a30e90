package app.fund.dto

import no.mivarex.common.data.dto.MoneyDto

/**
 * One day's fund return, mapped by FundMapper from DailyReturnsResponse.
 */
data class DailyReturnDto(
    val date: String,
    val returnOfInvestment: MoneyDto,
    val returnPercent: String,
    val isTradingDay: Boolean
)
