/*
 * Holds a link card's image, text, icon and click listener, plus an optional background colour and
 * badge. Only imageRes, text and onClickListener are required, and the icon falls back to
 * AttributeIdsF.linkCardIcon.
 */
package app.card.epoxy

import app.constants2.AttributeIdsF
import listeners.ClickListener
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class LinkCard(
    val imageRes: Int,
    val text: String,
    val icon: Int = AttributeIdsF.linkCardIcon,
    val onClickListener: ClickListener,
    val backgroundColor: Int? = null,
    val badge: Int? = null,
) : CarouselDefaults() {
    /** The shape the card details' promotion row is built in. */
    constructor(imageResId: Int, text: String, onClick: ClickListener, badge: Int) :
        this(imageRes = imageResId, text = text, onClickListener = onClick, badge = badge)
}
