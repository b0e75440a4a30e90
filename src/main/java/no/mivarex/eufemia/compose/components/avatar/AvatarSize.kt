/*
 * Holds the dimensions and colours that one avatar is drawn with, and gives them value semantics:
 * two instances are equal when all five properties match.
 */
package no.mivarex.eufemia.compose.components.avatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import strings.StringLookup

class AvatarSize(
    val size: Dp,
    val badgeSize: Dp,
    val fontSize: TextUnit,
    val fontColor: Color,
    val backgroundColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarSize) return false

        if (size != other.size) return false
        if (badgeSize != other.badgeSize) return false
        if (fontSize != other.fontSize) return false
        if (fontColor != other.fontColor) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * Folds the five property hashes in the same order that equals compares them, multiplying by
     * 31 at each step, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + badgeSize.hashCode()
        result = 31 * result + fontSize.hashCode()
        result = 31 * result + fontColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    /**
     * The prefix text comes from StringLookup, and the rest lists each property.
     */
    override fun toString(): String {
        return StringLookup.get(10750) + "$size, badgeSize=$badgeSize, fontSize=$fontSize, fontColor=$fontColor, backgroundColor=$backgroundColor)"
    }
}
