/*
 * Wraps Cell, passing the three slots, text and click listener through unchanged and adding a
 * diagonal striped background to the caller's modifier.
 */
package no.mivarex.tetris.library.components.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.tetris.library.components.cell.background.diagonalStripedBackground
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun CellStriped(
    leftSlot: CellSlot,
    centerSlot: CenterSlot,
    rightSlot: CellItem,
    modifier: Modifier = Modifier,
    text: String? = null,
    clickListener: (() -> Unit)? = null
) {
    // The arguments are passed by position, so they must stay in Cell's parameter order.
    Cell(
        leftSlot,
        centerSlot,
        rightSlot,
        modifier.diagonalStripedBackground(),
        text,
        clickListener
    )
}
