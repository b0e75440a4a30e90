package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * A provider's logo at the top of a details list (the subscription details' summary), optionally
 * framed, with the padding the logo needs inside its frame.
 */
data class LogoIcon(
    val logo: Int?,
    val logoPadding: Int = 0,
    val isFramed: Boolean = false,
    val contentDescription: Char? = null
) : CarouselDefaults() {
    /**
     * The shape the enable-external-account list builds its header in: the logo asset and its
     * padding (this item has no url, colour, texts, click or flag: they stay unset).
     */
    constructor(
        logoAsset: Int?,
        logoUrl: String?,
        backgroundColor: Int,
        title: String?,
        subtitle: String?,
        onClick: android.view.View.OnClickListener?,
        padding: Int,
        countryFlagRes: Int?,
    ) : this(logo = logoAsset, logoPadding = padding)
}
