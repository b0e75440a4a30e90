package items

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/** An icon on a background in a list, with its size, spacing, tint and description. */
data class IconWithBackground(
    val iconRes: Int?,
    val padding: Int? = null,
    val paddingStart: Int? = null,
    val paddingEnd: Int? = null,
    val marginTop: Int? = null,
    val marginBottom: Int? = null,
    val backgroundRes: Int? = null,
    val iconTint: Int? = null,
    val contentDescription: String? = null,
) : CarouselDefaults()
