/*
 * Envelope mapped by Moshi; its optional data key defaults to null when absent.
 */
package no.mivarex.common.data.entity.response.funds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FundReturnsWrapperResponse(
    @Json(name = "data")
    val data: FundReturnsDataResponse? = null,
)
