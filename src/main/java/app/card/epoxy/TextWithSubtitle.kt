/*
 * Carousel item data with a required title and an optional subtitle and accessibility description.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class TextWithSubtitle(
    val title: String,
    val subTitle: String? = null,
    val accessibilityContentDescription: String? = null
) : CarouselDefaults()
