/*
 * Carousel item data for a promotional card, with text, an optional image and optional callbacks
 * for its button, footer link and close button.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState

/**
 * The first four fields have no default, so every caller must pass them, even as null.
 */
data class PromoCard(
    val title: String?,
    val description: String?,
    val promoImage: Int?,
    val buttonText: String?,
    val buttonActionIsExternal: Boolean = false,
    val loadingState: LoadingState = LoadingState.IDLE,
    val footerLinkText: String? = null,
    val buttonClickListener: (() -> Unit)? = null,
    val footerLinkClickListener: (() -> Unit)? = null,
    val closeButtonClickListener: (() -> Unit)? = null
) : CarouselDefaults()
