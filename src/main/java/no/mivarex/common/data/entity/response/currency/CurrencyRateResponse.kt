/*
 * Carries one decoded exchange-rate record, pairing a base currency with a quoted currency's
 * transfer, cash and mid rates.
 */
package no.mivarex.common.data.entity.response.currency

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails on JSON that lacks any of these non-null fields, since none has
 * a default.
 */
@JsonClass(generateAdapter = true)
data class CurrencyRateResponse(
    val baseCurrency: String,
    val baseCountry: String,
    val updatedDate: String,
    val unit: Double,
    val buyRateTransfer: Double,
    val sellRateTransfer: Double,
    val midRate: Double,
    val currency: String,
    val country: String,
    val buyRateCash: Double,
    val sellRateCash: Double
)
