/*
 * Carries seven fields read and written as JSON by WidgetBalanceResponseJsonAdapter, which Moshi
 * picks by name because generateAdapter is true; only displayBalance may be null.
 */
package no.mivarex.common.data.entity.response.widgetbalance

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.type.account.AccountCategory

@JsonClass(generateAdapter = true)
data class WidgetBalanceResponse(
    val userSortingOrder: Int,
    val displayName: String,
    val accountType: String,
    val category: AccountCategory,
    val displayBalance: MoneyResponse?,
    val accountNumber: String,
    val id: String
)
