package app.card.epoxy

import androidx.annotation.LayoutRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.R

/**
 * Shimmer placeholder; itemCount defaults to 6 and uses the invoice shimmer layout.
 */
data class ShimmerPlaceholder(
    val itemCount: Int = 6,
    @LayoutRes val shimmerLayout: Int = R.layout.item_shimmer_invoice,
    val accessibilityContentDescription: String? = null,
    /** The grid columns the placeholder spans (the whole row when unset). */
    val spanCount: Int? = null,
    /** The placeholder's model id, when it must stay the same across rebuilds. */
    val uniqueIdentifier: String? = null
) : CarouselDefaults() {
    /** The Java callers' form, without span and id. */
    constructor(itemCount: Int, shimmerLayout: Int, accessibilityContentDescription: String?) :
        this(itemCount, shimmerLayout, accessibilityContentDescription, null, null)

    /** The defaults bridge of the decompiled Java callers: each set bit of the mask takes that parameter's default. */
    constructor(itemCount: Int, shimmerLayout: Int, accessibilityContentDescription: String?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) 6 else itemCount,
        if (mask and 2 != 0) R.layout.item_shimmer_invoice else shimmerLayout,
        if (mask and 4 != 0) null else accessibilityContentDescription,
        null, null
    )

    /** The shape the enable-external-account list builds its banner in: the rows' count and their text. */
    constructor(viewType: Int, text: String?) : this(viewType, R.layout.item_shimmer_invoice, text)
}
