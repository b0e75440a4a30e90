/*
 * Holds a search reply: the filter components and the result list.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterSearchResponse(
    val filterComponents: List<FilterComponentResponse>,
    val results: List<FilterResultResponse>
)
