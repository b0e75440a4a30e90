package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Only descriptionText is required; the title, background and top padding default to null.
 */
data class Description(
    val descriptionText: String,
    val descriptionTitle: String? = null,
    val background: Int? = null,
    val paddingTop: Int? = null,
) : CarouselDefaults()
