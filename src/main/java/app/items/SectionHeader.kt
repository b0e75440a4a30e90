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
) : CarouselDefaults()
