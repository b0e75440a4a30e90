/*
 * Describes one carousel text row: a title, an optional subtitle, a right-hand subhead and body,
 * and an optional icon. It also carries flags for emphasis, alignment and centring, click handlers
 * for the row and the right text, and accessibility texts.
 */
package app.epoxy.models

import android.view.View
import androidx.annotation.DrawableRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.spending.SimpleTextAlignment

/**
 * Only titleText is required; the other fields default to null or false, and alignment defaults to
 * LEFT.
 */
data class SimpleText(
    val titleText: CharSequence,
    val textRightSubhead: String? = null,
    val textRightBody: String? = null,
    val subtitleText: String? = null,
    @DrawableRes val icon: Int? = null,
    val titleShouldEmphasize: Boolean = false,
    val subTitleShouldEmphasize: Boolean = false,
    val textRightShouldEmphasize: Boolean = false,
    val textAlignment: SimpleTextAlignment = SimpleTextAlignment.LEFT,
    val onClickListener: (View.OnClickListener)? = null,
    val iconCentred: Boolean = false,
    val textRightCentred: Boolean = false,
    val textRightClickListener: (() -> Unit)? = null,
    val accessibilityText: String? = null,
    val accessibilityActionText: String? = null,
    val buttonTextRightAccessibilityText: String? = null,
    val buttonTextRightAccessibilityActionText: String? = null
) : CarouselDefaults()
