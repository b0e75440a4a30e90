/*
 * Describes one currency decoded from JSON (code, country, unit and readable names) through a
 * Moshi-generated adapter.
 */
package no.mivarex.common.data.entity.response.currency

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencyResponse(
    val currency: String,
    val country: String,
    val unit: Int,
    val currencyName: String,
    val countryName: String
)
