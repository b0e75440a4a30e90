package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The search inputs of a filter, sent as filterConditions.
 */
@JsonClass(generateAdapter = true)
data class FilterSearchRequest(
    val filterConditions: List<SearchInput>
)
