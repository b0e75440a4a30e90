package app.items

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Separators and background default to on. headerAccessibilityText is the only var, so changing it
 * alters equals and hashCode.
 */
data class SectionHeader(
    val id: String? = null,
    val showTopSeparator: Boolean = true,
    val showBottomSeparator: Boolean = true,
    val showBackground: Boolean = true,
    val showLoader: Boolean = false,
    val subHeaderText: String? = null,
    var headerAccessibilityText: String? = null,
    val symmetricalVerticalMargins: Boolean = false,
    val textButtonText: String? = null,
    val textButtonClickListener: (() -> Unit)? = null,
    val textButtonAccessibilityText: String? = null,
    val textButtonAccessibilityActionHint: String? = null,
    /** The whole header row's content description (the overview's headers). */
    val contentDescription: String? = null,
) : CarouselDefaults() {
    /**
     * The defaults bridge the decompiled Java callers use: each set bit of the masks takes that
     * parameter's default, as Kotlin's own defaults constructor does.
     */
    constructor(
        id: String?,
        showTopSeparator: Boolean,
        showBottomSeparator: Boolean,
        showBackground: Boolean,
        showLoader: Boolean,
        subHeaderText: String?,
        headerAccessibilityText: String?,
        symmetricalVerticalMargins: Boolean,
        textButtonText: String?,
        textButtonClickListener: (() -> Unit)?,
        textButtonAccessibilityText: String?,
        textButtonAccessibilityActionHint: String?,
        mask0: Int,
        marker: Any?
    ) : this(
        if (mask0 and 1 != 0) null else id,
        if (mask0 and 2 != 0) true else showTopSeparator,
        if (mask0 and 4 != 0) true else showBottomSeparator,
        if (mask0 and 8 != 0) true else showBackground,
        if (mask0 and 16 != 0) false else showLoader,
        if (mask0 and 32 != 0) null else subHeaderText,
        if (mask0 and 64 != 0) null else headerAccessibilityText,
        if (mask0 and 128 != 0) false else symmetricalVerticalMargins,
        if (mask0 and 256 != 0) null else textButtonText,
        if (mask0 and 512 != 0) null else textButtonClickListener,
        if (mask0 and 1024 != 0) null else textButtonAccessibilityText,
        if (mask0 and 2048 != 0) null else textButtonAccessibilityActionHint
    )

    /** The name the enable-external-account list gives the header's text (the id, which the controller shows). */
    constructor(text: String?) : this(id = text)
}
