/*
 * Holds a header's two texts, a bottom-separator flag and an optional click callback.
 */
package app.items

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class CardContentHeader(
    val headerText: String,
    val rightText: String,
    val showBottomSeparator: Boolean = true,
    val clickListener: (() -> Unit)? = null
) : CarouselDefaults()
