/*
 * Holds the drawing settings for one avatar icon: an image, backgrounds, colours, a logo URL,
 * tints, padding and an optional initial. Only initialText and auxiliaryIcon are var, so they can
 * change after construction, and they still count in equals and hashCode.
 */
package app.card.epoxy

import app.constants2.AttributeIds
import app.constants.IntConstants
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import strings.StringLookup

/**
 * With no arguments, only iconTintColor and iconBackGround get values, taken from shared
 * constants; the other properties stay null or false.
 */
data class AvatarIcon(
    val imageResource: Int? = null,
    val backgroundResource: Int? = null,
    val backgroundColor: Int? = null,
    val layoutBackgroundColor: Int? = null,
    val logoUrl: String? = null,
    val iconTintColor: Int? = IntConstants.iconTintColor,
    val iconBackgroundTint: Int? = null,
    val iconBackGround: Int? = AttributeIds.iconBackground,
    val paddingResource: Int? = null,
    val canUseInitial: Boolean = false,
    var initialText: Char? = null,
    var auxiliaryIcon: Int? = null
) : CarouselDefaults() {

    /**
     * Starts with a StringLookup.decode prefix and the imageResource value, then adds each
     * property as name=value.
     */
    override fun toString(): String =
        StringLookup.decode(10628) + imageResource + ", backgroundResource=" + backgroundResource +
            ", backgroundColor=" + backgroundColor + ", layoutBackgroundColor=" + layoutBackgroundColor +
            ", logoUrl=" + logoUrl + ", iconTintColor=" + iconTintColor +
            ", iconBackgroundTint=" + iconBackgroundTint + ", iconBackGround=" + iconBackGround +
            ", paddingResource=" + paddingResource + ", canUseInitial=" + canUseInitial +
            ", initialText=" + initialText + ", auxiliaryIcon=" + auxiliaryIcon + ")"
}
