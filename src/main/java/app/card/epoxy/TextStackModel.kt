/*
 * Holds a title with top and bottom texts, each with its own EufemiaTextStyle, plus background and
 * padding resources.
 */
package app.card.epoxy

import app.constants.IntConstants
import no.mivarex.eufemia.library.widget.EufemiaTextView
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Only title is required; the other texts default to empty, their styles to FOOTNOTE and the title
 * style to TITLE_LARGE.
 */
class TextStackModel(
    val backgroundRes: Int = IntConstants.defaultBackground,
    val title: String,
    val topText: String = "",
    val bottomText: String = "",
    val titleTextStyle: EufemiaTextView.EufemiaTextStyle = EufemiaTextView.EufemiaTextStyle.TITLE_LARGE,
    val topTextTextStyle: EufemiaTextView.EufemiaTextStyle = EufemiaTextView.EufemiaTextStyle.FOOTNOTE,
    val bottomTextTextStyle: EufemiaTextView.EufemiaTextStyle = EufemiaTextView.EufemiaTextStyle.FOOTNOTE,
    val paddingRes: Int = IntConstants.defaultPadding
) : CarouselDefaults()
