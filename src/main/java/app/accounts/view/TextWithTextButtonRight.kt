package app.accounts.view

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import theme.Colors

/**
 * Only title and textButtonText are required; other fields default to null, false, IDLE or theme
 * colours, so callers set only what differs.
 */
data class TextWithTextButtonRight(
    val title: String,
    val textButtonText: String,
    val ellipsizeButtonText: Boolean = false,

    val textButtonAccessibilityText: String? = null,
    val textButtonAccessibilityActionHint: String? = null,

    val icon: Int? = null,
    val description: String? = null,

    val errorMessage: String? = null,
    val textButtonActiveColor: Int = Colors.textButtonActive,
    val textButtonInactiveColor: Int = Colors.textButtonInactive,
    val loadingState: LoadingState = LoadingState.IDLE,

    val showTextButtonProgressBar: Boolean = false,
    val textButtonClickListener: (() -> Unit)? = null
) : CarouselDefaults() {
    /**
     * The defaults bridge of the decompiled Java callers (they named it TextWithTextButtonRightModel):
     * each set bit of the mask takes that parameter's default.
     */
    constructor(
        title: String, textButtonText: String, ellipsizeButtonText: Boolean, textButtonAccessibilityText: String?,
        textButtonAccessibilityActionHint: String?, icon: Int?, description: String?, errorMessage: String?,
        textButtonActiveColor: Int, textButtonInactiveColor: Int, loadingState: LoadingState?,
        showTextButtonProgressBar: Boolean, textButtonClickListener: (() -> Unit)?, mask: Int, marker: Any?
    ) : this(
        title, textButtonText, if (mask and 4 != 0) false else ellipsizeButtonText,
        textButtonAccessibilityText, textButtonAccessibilityActionHint, icon, description, errorMessage,
        if (mask and 256 != 0) Colors.textButtonActive else textButtonActiveColor,
        if (mask and 512 != 0) Colors.textButtonInactive else textButtonInactiveColor,
        if (mask and 1024 != 0 || loadingState == null) LoadingState.IDLE else loadingState,
        if (mask and 2048 != 0) false else showTextButtonProgressBar,
        if (mask and 4096 != 0) null else textButtonClickListener
    )
    /** The text above the title (the profile details' account description); not bound by the row. */
    var descriptionTop: String? = null
        private set

    /**
     * The profile details' names (ProfileDetailViewModel's primary account row): the title with its
     * [subText] under it, the text above it, and the text button's text and listener.
     */
    constructor(
        title: String,
        subText: String?,
        descriptionTop: String? = null,
        clickableText: String? = null,
        onTextClick: (() -> Unit)?,
    ) : this(
        title = title,
        textButtonText = clickableText.orEmpty(),
        description = subText,
        textButtonClickListener = onTextClick,
    ) {
        this.descriptionTop = descriptionTop
    }
}
