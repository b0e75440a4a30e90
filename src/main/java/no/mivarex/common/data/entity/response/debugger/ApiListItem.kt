/*
 * Sealed parent of two variants, a named entry with HTTP code and delay or a header text; a when
 * over it must cover both.
 */
package no.mivarex.common.data.entity.response.debugger

import com.squareup.moshi.JsonClass

sealed class ApiListItem {
    @JsonClass(generateAdapter = true)
    data class ApiItems(
        val apiName: String,
        val httpCode: Int,
        val apiDelay: Long,
    ) : ApiListItem()

    @JsonClass(generateAdapter = true)
    data class HeaderItem(val header: String) : ApiListItem()
}
