package app.card.epoxy

import android.view.View
import app.constants.IntConstants
import no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.common.view.epoxy.data.BorderInset

/**
 * Only title has to be passed; every other field has a default. As a data class, equals and
 * hashCode cover every field, including the click listeners and span lists, so a new listener
 * instance makes otherwise identical items compare unequal. Spans are typed Any, so the compiler
 * does not check what is put in them.
 */
data class TextModel(
    val title: String?,
    val bottomDescription: String? = null,
    val bottomDescriptionRight: String? = null,
    val rightSideDescription: String? = null,
    val rightTextEmphasised: String? = null,
    val infoText: String? = null,
    val warningText: String? = null,
    val rightSideDescriptionColor: Int? = null,
    val rightSideDescriptionColorAttr: Int? = null,
    val topText: String? = null,
    val accessibilityContentDescription: String? = null,
    val accessibilityActionHint: String? = null,
    val rightSideTextContentDescription: String? = null,
    val icon: Int? = null,
    val iconTint: Int = IntConstants.DEFAULT_ICON_TINT,
    val iconBackgroundColorResource: Int? = null,
    val auxiliaryIcon: Int? = null,
    val showIconCircularBackground: Boolean = false,
    val clearTint: Boolean = false,
    val onClickListener: View.OnClickListener? = null,
    val onLongClickListener: View.OnLongClickListener? = null,
    val isIconCentered: Boolean = false,
    val iconChevron: Int? = null,
    val hiddenClickListener: Boolean = false,
    val showDiagonalLineOverlay: Boolean = false,
    val eufTitleStyle: EufemiaTextStyle = EufemiaTextStyle.BODY,
    val padding: BorderInset? = null,
    val isExpandableItem: Boolean = false,
    val titleSpans: List<Any> = emptyList(),
    val warningTextSpans: List<Any> = emptyList(),
    val infoTextSpans: List<Any> = emptyList(),
    val titleTextColor: Int = IntConstants.DEFAULT_TEXT_COLOR,
    val topTextColor: Int = IntConstants.DEFAULT_TEXT_COLOR,
    val badgeText: String? = null
) : CarouselDefaults() {
    /**
     * The shape the vehicle value screen builds its rows in: a title with its value on the right
     * side, the value's accessible text, and whether the row sits inside an expandable header.
     */
    constructor(
        title: String?,
        valueText: String? = null,
        contentDescription: String? = null,
        insideExpandableHeader: Boolean
    ) : this(
        title = title,
        rightSideDescription = valueText,
        rightSideTextContentDescription = contentDescription,
        isExpandableItem = insideExpandableHeader
    )

    /**
     * The shape the loan conditions screen builds its rows in: the row's label (its id), its value,
     * or a subtitle under it.
     */
    constructor(
        id: String?,
        text: String? = null,
        subtitle: String? = null,
    ) : this(title = id, rightSideDescription = text, bottomDescription = subtitle)

    /**
     * The shape the card details screen builds its rows in: a label, the text under it with its
     * accessible text, and the text at the row's end.
     */
    constructor(
        defaultText: String?,
        secondaryText: String? = null,
        secondaryAccessibleText: String? = null,
        endText: String? = null,
        onClickListener: View.OnClickListener? = null,
    ) : this(
        title = defaultText,
        bottomDescription = secondaryText,
        accessibilityContentDescription = secondaryAccessibleText,
        rightSideDescription = endText,
        onClickListener = onClickListener
    )

    /**
     * The shape the e-invoice forward issuers screen builds its header row in: a clickable text
     * with a tinted icon, its click handler (kept only when the row is clickable), and a padding
     * (a dimension resource) on all four sides.
     */
    constructor(
        text: String?,
        isClickable: Boolean,
        icon: Int?,
        iconColor: Int,
        onClickListener: View.OnClickListener?,
        paddingMedium: Int
    ) : this(
        title = text,
        icon = icon,
        iconTint = iconColor,
        onClickListener = if (isClickable) onClickListener else null,
        padding = BorderInset.of(paddingMedium)
    )

    /**
     * The shape the enable-external-account list builds an expired account's row in: its name, the
     * masked number under it, the balance on the right, the provider's logo and the country's
     * flag beside it (the whole row is its click area: it has no listener of its own).
     */
    constructor(
        title: String?,
        iban: String?,
        balance: String?,
        logoRes: Int?,
        countryFlagRes: Int?,
        fullClickArea: Boolean,
    ) : this(title = title, bottomDescription = iban, rightSideDescription = balance, icon = logoRes, auxiliaryIcon = countryFlagRes)

    /**
     * The shape the inactive external providers' list builds a provider's row in: its name, the
     * country under it, the provider's logo, the country's flag beside it where it is shown, and
     * the row's click (a row with an arrow: the click leads on).
     */
    constructor(
        title: String?,
        subtitle: String?,
        iconRes: Int?,
        flagIconRes: Int?,
        showArrow: Boolean,
        onClickListener: View.OnClickListener?,
        showFlag: Boolean,
    ) : this(title = title, bottomDescription = subtitle, icon = iconRes, auxiliaryIcon = flagIconRes.takeIf { showFlag }, onClickListener = onClickListener)

    /**
     * The defaults bridge the decompiled Java callers use: each set bit of the masks takes that
     * parameter's default, as Kotlin's own defaults constructor does.
     */
    constructor(
        title: String?,
        bottomDescription: String?,
        bottomDescriptionRight: String?,
        rightSideDescription: String?,
        rightTextEmphasised: String?,
        infoText: String?,
        warningText: String?,
        rightSideDescriptionColor: Int?,
        rightSideDescriptionColorAttr: Int?,
        topText: String?,
        accessibilityContentDescription: String?,
        accessibilityActionHint: String?,
        rightSideTextContentDescription: String?,
        icon: Int?,
        iconTint: Int,
        iconBackgroundColorResource: Int?,
        auxiliaryIcon: Int?,
        showIconCircularBackground: Boolean,
        clearTint: Boolean,
        onClickListener: View.OnClickListener?,
        onLongClickListener: View.OnLongClickListener?,
        isIconCentered: Boolean,
        iconChevron: Int?,
        hiddenClickListener: Boolean,
        showDiagonalLineOverlay: Boolean,
        eufTitleStyle: EufemiaTextStyle?,
        padding: BorderInset?,
        isExpandableItem: Boolean,
        titleSpans: List<Any>?,
        warningTextSpans: List<Any>?,
        infoTextSpans: List<Any>?,
        titleTextColor: Int,
        topTextColor: Int,
        badgeText: String?,
        mask0: Int,
        mask1: Int,
        marker: Any?
    ) : this(
        title,
        if (mask0 and 2 != 0) null else bottomDescription,
        if (mask0 and 4 != 0) null else bottomDescriptionRight,
        if (mask0 and 8 != 0) null else rightSideDescription,
        if (mask0 and 16 != 0) null else rightTextEmphasised,
        if (mask0 and 32 != 0) null else infoText,
        if (mask0 and 64 != 0) null else warningText,
        if (mask0 and 128 != 0) null else rightSideDescriptionColor,
        if (mask0 and 256 != 0) null else rightSideDescriptionColorAttr,
        if (mask0 and 512 != 0) null else topText,
        if (mask0 and 1024 != 0) null else accessibilityContentDescription,
        if (mask0 and 2048 != 0) null else accessibilityActionHint,
        if (mask0 and 4096 != 0) null else rightSideTextContentDescription,
        if (mask0 and 8192 != 0) null else icon,
        if (mask0 and 16384 != 0) IntConstants.DEFAULT_ICON_TINT else iconTint,
        if (mask0 and 32768 != 0) null else iconBackgroundColorResource,
        if (mask0 and 65536 != 0) null else auxiliaryIcon,
        if (mask0 and 131072 != 0) false else showIconCircularBackground,
        if (mask0 and 262144 != 0) false else clearTint,
        if (mask0 and 524288 != 0) null else onClickListener,
        if (mask0 and 1048576 != 0) null else onLongClickListener,
        if (mask0 and 2097152 != 0) false else isIconCentered,
        if (mask0 and 4194304 != 0) null else iconChevron,
        if (mask0 and 8388608 != 0) false else hiddenClickListener,
        if (mask0 and 16777216 != 0) false else showDiagonalLineOverlay,
        if (mask0 and 33554432 != 0) EufemiaTextStyle.BODY else eufTitleStyle!!,
        if (mask0 and 67108864 != 0) null else padding,
        if (mask0 and 134217728 != 0) false else isExpandableItem,
        if (mask0 and 268435456 != 0) emptyList() else titleSpans!!,
        if (mask0 and 536870912 != 0) emptyList() else warningTextSpans!!,
        if (mask0 and 1073741824 != 0) emptyList() else infoTextSpans!!,
        if (mask0 and Int.MIN_VALUE != 0) IntConstants.DEFAULT_TEXT_COLOR else titleTextColor,
        if (mask1 and 1 != 0) IntConstants.DEFAULT_TEXT_COLOR else topTextColor,
        if (mask1 and 2 != 0) null else badgeText
    )

    /**
     * The fields a list-item row (the voting screen's TextItemModel_) reads: the title's style and
     * colour, clickability and the chevron come from this model's own fields; the others this
     * model does not carry, so they stay unset.
     */
    val titleTextAppearance: EufemiaTextStyle get() = eufTitleStyle
    val titleColor: Int get() = titleTextColor
    val clickable: Boolean get() = onClickListener != null && !hiddenClickListener
    val showChevron: Boolean get() = iconChevron != null
    val paddingTop: Int? get() = padding?.top
    val paddingBottom: Int? get() = padding?.bottom
    val subtitle: String? = null
    val bottomDescriptionColor: Int? = null
    val subtitleColor: Int? = null
    val descriptionTextAppearance: EufemiaTextStyle? = null
    val iconContentDescription: String? = null
    val endIcon: Int? = null
    val endIconTint: Int? = null
    val endIconContentDescription: String? = null
    val onEndIconClickListener: View.OnClickListener? = null
    val enabled: Boolean = true
    val showDivider: Boolean = false
    val backgroundColor: Int? = null
}
