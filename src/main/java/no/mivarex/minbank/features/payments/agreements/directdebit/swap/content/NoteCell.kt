/*
 * Adds a note cell to a LazyListScope only when a note is given, with the note text as the title
 * between a note icon and a trailing action icon.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import resources.IconIds

fun noteCell(
    scope: LazyListScope,
    note: String?,
): Unit = with(scope) {
    // A null note adds no item at all, so the list has one fewer row. An empty string is not null
    // and still produces a cell with a blank title.
    if (note != null) {
        item {
            Cell(
                modifier = Modifier.testTag("swap_note_cell"),
                left = CellSlot.IconSlot(
                    icon = IconSpec(IconIds.note, null, EufemiaTheme.colors.iconPrimary),
                ),
                center = CenterSlot.TitleOnly(
                    note,
                ),
                right = CellItem.Icon2(
                    icon = IconSpec(IconIds.trailingAction, null, EufemiaTheme.colors.outline),
                ),
            )
        }
    }
}
