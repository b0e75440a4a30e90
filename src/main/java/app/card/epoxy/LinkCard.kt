package app.card.epoxy

import app.constants2.AttributeIdsF
import listeners.ClickListener
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Callers that keep the default icon must pass onClickListener by name, since it follows the
 * defaulted parameter.
 */
data class LinkCard(
    val imageRes: Int,
    val text: String,
    val icon: Int = AttributeIdsF.linkCardIcon,
    val onClickListener: ClickListener,
    val backgroundColor: Int? = null,
) : CarouselDefaults()
