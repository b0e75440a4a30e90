package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Only descriptionText is required; the title, background and top padding default to null.
 */
data class Description(
    val descriptionText: String,
    val descriptionTitle: String? = null,
    val background: Int? = null,
    val paddingTop: Int? = null,
) : CarouselDefaults() {
    /**
     * The defaults bridge the decompiled Java callers use: each set bit of the masks takes that
     * parameter's default, as Kotlin's own defaults constructor does.
     */
    constructor(
        descriptionText: String,
        descriptionTitle: String?,
        background: Int?,
        paddingTop: Int?,
        mask0: Int,
        marker: Any?
    ) : this(
        descriptionText,
        if (mask0 and 2 != 0) null else descriptionTitle,
        if (mask0 and 4 != 0) null else background,
        if (mask0 and 8 != 0) null else paddingTop
    )
}
