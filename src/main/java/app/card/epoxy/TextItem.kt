package app.card.epoxy

import android.view.View
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.common.view.epoxy.data.BorderInset

/**
 * A text row of a card list (CardListModel shows it as a TextModel). Only title has to be passed;
 * the other fields default as in the Text item's model.
 */
data class TextItem(
    val title: String?,
    val bottomDescription: String? = null,
    val rightSideDescription: String? = null,
    val rightTextEmphasised: String? = null,
    val icon: Int? = null,
    val clearTint: Boolean = false,
    val onClickListener: View.OnClickListener? = null,
    val eufTitleStyle: EufemiaTextStyle = EufemiaTextStyle.BODY,
    val padding: BorderInset? = null
) : CarouselDefaults()
