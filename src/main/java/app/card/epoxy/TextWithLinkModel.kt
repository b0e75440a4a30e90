/*
 * Describes a text row with an optional leading icon, launch icons for the text and an optional
 * footer, an accessibility hint, an optional click callback and a reserved flag. Equality and
 * hashing cover all eight fields in one order, so equal models always share a hash code.
 */
package app.card.epoxy

import app.constants2.AttributeIdsF
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class TextWithLinkModel(
    val icon: Int? = AttributeIdsF.defaultIcon,
    val launchIcon: Int? = AttributeIdsF.launchIcon,
    val footerLaunchIcon: Int? = AttributeIdsF.launchIcon,
    val text: String,
    val footerText: String? = null,
    val accessibilityActionHint: String? = null,
    val onClickListener: (() -> Unit)? = null,
    val isReserved: Boolean = false
) : CarouselDefaults() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextWithLinkModel) return false

        // Kotlin's != on Int? calls equals, so icons compare by numeric value, not by boxed
        // identity.
        if (icon != other.icon) return false
        if (launchIcon != other.launchIcon) return false
        if (footerLaunchIcon != other.footerLaunchIcon) return false
        if (text != other.text) return false
        if (footerText != other.footerText) return false
        if (accessibilityActionHint != other.accessibilityActionHint) return false
        // Unless the Function0 instance defines its own equals, only the same listener instance counts
        // as equal, so a fresh listener per build makes otherwise identical models unequal.
        if (onClickListener != other.onClickListener) return false
        if (isReserved != other.isReserved) return false

        return true
    }

    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        result = 31 * result + (launchIcon?.hashCode() ?: 0)
        result = 31 * result + (footerLaunchIcon?.hashCode() ?: 0)
        // text is the only non-nullable String, so it is hashed directly without the null
        // fallback.
        result = 31 * result + text.hashCode()
        result = 31 * result + (footerText?.hashCode() ?: 0)
        result = 31 * result + (accessibilityActionHint?.hashCode() ?: 0)
        result = 31 * result + (onClickListener?.hashCode() ?: 0)
        result = 31 * result + (if (isReserved) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TextWithLink(icon=$icon, launchIcon=$launchIcon, footerLaunchIcon=$footerLaunchIcon, text=$text, footerText=$footerText, accessibilityActionHint=$accessibilityActionHint, onClickListener=$onClickListener, isReserved=$isReserved)"
    }
}
