/*
 * Base for teaser components; each subclass passes a fixed type to its constructor.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class TeaserComponent(
    val type: TeaserComponentType
)
