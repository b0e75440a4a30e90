/*
 * Carries five optional footer texts, all defaulting to null, so callers set only those needed.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class FooterTextItem(
    val title: String? = null,
    val description: String? = null,
    val contentDescription: String? = null,
    val footerTopText: String? = null,
    val footerBottomText: String? = null,
) : CarouselDefaults()
