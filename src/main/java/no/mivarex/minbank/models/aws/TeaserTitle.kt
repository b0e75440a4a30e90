/*
 * Titled teaser component with text and order, tagged as the TITLE component type.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserTitle(
    val text: String,
    val sortingOrder: Int,
) : TeaserComponent(TeaserComponentType.TITLE)
