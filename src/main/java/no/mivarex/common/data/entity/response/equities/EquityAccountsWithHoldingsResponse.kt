/*
 * Summarizes equity accounts: two money totals plus the accounts with their holdings, every
 * property required and non-null.
 */
package no.mivarex.common.data.entity.response.equities

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class EquityAccountsWithHoldingsResponse(
    val totalAmount: MoneyResponse,
    val totalUnrealizedProfit: MoneyResponse,
    val accounts: List<EquityAccountWithHoldingsResponse>,
)
