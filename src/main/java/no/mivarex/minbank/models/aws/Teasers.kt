/*
 * One teaser with its id, display date, hide flag and ordered components.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Teasers(
    val insightId: String,
    val displayDate: String,
    val isHidable: Boolean,
    val teaserComponents: List<TeaserComponent>,
)
