/*
 * Carousel item data for a title above a styled footer text, with colour and padding defaulting to
 * shared constants.
 */
package app.card.epoxy

import android.text.Spanned
import app.constants.IntConstants
import app.constants2.DimenIds
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * onClickListener is the only var, so it can be set after construction.
 */
data class TextWithFooter(
    val title: String? = null,
    val footerSpannedText: Spanned? = null,
    val textColor: Int = IntConstants.defaultTextColor,
    var onClickListener: (() -> Unit)? = null,
    val padding: Int = DimenIds.defaultPadding,
    val textSize: Int? = null
) : CarouselDefaults()
