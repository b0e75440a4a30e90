/*
 * Carries a result view, a total count and the result list.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterResultResponse(
    val view: ResultType,
    val totalCount: Int,
    val results: List<FilterSearchResult>
)
