/*
 * An amount of money as a currency string and a BigDecimal value, both required in JSON.
 */
package no.mivarex.common.data.entity.response

import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoneyResponse(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "value")
    val value: BigDecimal
)
