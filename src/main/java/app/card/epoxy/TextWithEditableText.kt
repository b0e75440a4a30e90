package app.card.epoxy

import android.text.TextWatcher
import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Item with a title and an editable text field.
 */
data class TextWithEditableText(
    var title: String,
    val editableText: String,
    val isEnabled: Boolean = true,
    var textChangeListener: TextWatcher? = null,
    val onClickListener: View.OnClickListener? = null,
) : CarouselDefaults()
