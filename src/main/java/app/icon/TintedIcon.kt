/*
 * Pairs a drawable resource with a content description and an optional Compose tint colour,
 * compared by value.
 */
package app.icon

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import strings.StringLookup

class TintedIcon(
    @DrawableRes val iconRes: Int,
    val contentDescription: String?,
    val tint: Color? = null,
) {
    /**
     * Two icons are equal only when resource, description and tint all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TintedIcon) return false

        if (iconRes != other.iconRes) return false
        if (contentDescription != other.contentDescription) return false
        if (tint != other.tint) return false

        return true
    }

    /**
     * Hashes the same three fields with a multiplier of 31, using 0 for a null, so equal icons
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = iconRes.hashCode()
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (tint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Puts a looked-up string before the field values.
        return StringLookup.lookup(2767) + iconRes + ", contentDescription=" + contentDescription + ", tint=" + tint + ")"
    }
}
