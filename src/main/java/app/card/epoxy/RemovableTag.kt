/*
 * Carousel item data for a tag whose close callback is required, unlike its optional margin.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class RemovableTag(
    val id: String,
    val title: String,
    val accessibilityText: String?,
    val horizontalMargin: Int? = null,
    val onCloseClickListener: () -> Unit
) : CarouselDefaults()
