/*
 * Carousel item data with an optional icon, title and description, all null by default.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class IconWithDescription(
    val icon: Int? = null,
    val title: String? = null,
    val descriptionText: String? = null
) : CarouselDefaults()
