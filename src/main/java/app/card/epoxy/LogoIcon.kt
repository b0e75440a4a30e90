package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * A provider's logo at the top of a details list (the subscription details' summary), optionally
 * framed, with the padding the logo needs inside its frame.
 */
data class LogoIcon(
    val logo: Int?,
    val logoPadding: Int = 0,
    val isFramed: Boolean = false,
    val contentDescription: Char? = null
) : CarouselDefaults()
