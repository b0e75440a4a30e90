/*
 * Text with a sortingOrder; the superclass constructor fixes its type as DESCRIPTION.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserDescription(
    val text: String,
    val sortingOrder: Int
) : TeaserComponent(TeaserComponentType.DESCRIPTION)
