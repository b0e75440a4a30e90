/*
 * Shows a full-width cell with a title slot on the left, the title text in the center and the
 * label as a status item on the right. fillMaxWidth is always added on top of the modifier the
 * caller passes.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun TitleLabelCell(title: String, label: String, modifier: Modifier) {
    Cell(
        left = CellSlot.TitleSlot,
        center = CenterSlot.TitleOnly(title),
        right = CellItem.Status2(label),
        modifier = modifier.fillMaxWidth(),
    )
}
