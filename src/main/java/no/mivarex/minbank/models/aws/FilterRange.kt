/*
 * Pairs untyped min and max bounds of a filter range.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterRange(
    val min: Any,
    val max: Any
)
