package app.card.epoxy

import androidx.annotation.DrawableRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.R

/**
 * Info card that can provide a button handled by [buttonClickListener]
 */
data class InfoCard(
    val title: String? = null,
    val description: String,
    val spanList: List<*> = emptyList<Any>(),
    val buttonText: String? = null,
    val buttonClickListener: (() -> Unit)? = null,
    val isExternalLinkButton: Boolean = false,
    @DrawableRes val icon: Int? = R.drawable.ic_link,
    /** A divider under the card (the loan conditions' loan link card). */
    val showDivider: Boolean = false,
) : CarouselDefaults() {
    /** The shape the loan conditions screen builds its loan link card in: the text, the button's text and action. */
    constructor(text: String, cta: String?, showDivider: Boolean, ctaAction: (() -> Unit)?) :
        this(description = text, buttonText = cta, buttonClickListener = ctaAction, showDivider = showDivider)

    /**
     * The defaults bridge the decompiled Java callers use: each set bit of the masks takes that
     * parameter's default, as Kotlin's own defaults constructor does.
     */
    constructor(
        title: String?,
        description: String,
        spanList: List<*>?,
        buttonText: String?,
        buttonClickListener: (() -> Unit)?,
        isExternalLinkButton: Boolean,
        icon: Int?,
        mask0: Int,
        marker: Any?
    ) : this(
        if (mask0 and 1 != 0) null else title,
        description,
        if (mask0 and 4 != 0) emptyList<Any>() else spanList!!,
        if (mask0 and 8 != 0) null else buttonText,
        if (mask0 and 16 != 0) null else buttonClickListener,
        if (mask0 and 32 != 0) false else isExternalLinkButton,
        if (mask0 and 64 != 0) R.drawable.ic_link else icon
    )
}
