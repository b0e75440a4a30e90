package no.mivarex.common.data.entity.response

import com.squareup.moshi.JsonClass

/**
 * The link to the next page; required and non-null.
 */
@JsonClass(generateAdapter = true)
data class Pagination(
    val next: String
)
