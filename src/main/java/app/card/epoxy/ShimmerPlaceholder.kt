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
    val accessibilityContentDescription: String? = null
) : CarouselDefaults()
