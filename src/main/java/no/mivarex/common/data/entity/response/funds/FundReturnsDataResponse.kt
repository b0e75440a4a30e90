/*
 * Wraps an optional FundReturnsResponse under the key fundsReturns, null when absent.
 */
package no.mivarex.common.data.entity.response.funds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FundReturnsDataResponse(
    @Json(name = "fundsReturns")
    val fundsReturns: FundReturnsResponse? = null
)
