/*
 * Defines the closed set of things a cell's left slot can hold: plain markers with no data,
 * avatars that carry one initial, and an icon with an optional background colour.
 */
package no.mivarex.tetris.library.components.cell.left

import app.ui.model.ColorOption
import app.ui.model.IconSpec
import strings.StringLookup

sealed interface CellSlot {
    object TitleWithLabelSlot : CellSlot
    /**
     * toString joins a prefix from the string lookup table with the initial and a closing
     * parenthesis.
     */
    data class SmallCharAvatarSlot(val initial: Char) : CellSlot {
        override fun toString(): String {
            return StringLookup.getStringFromLookupTable(5059) + "$initial)"
        }
}
    data class MediumCharAvatarSlot(val initial: Char) : CellSlot {
        override fun toString(): String {
            return StringLookup.getStringFromLookupTable(5062) + "$initial)"
        }

}
    object TitleSlot : CellSlot
    object Empty : CellSlot
    data class IconSlot(val icon: IconSpec, val background: ColorOption = ColorOption.NoColor): CellSlot {
        override fun toString(): String {
            return "Icon(icon=$icon, background=$background)"
        }
        }
}
