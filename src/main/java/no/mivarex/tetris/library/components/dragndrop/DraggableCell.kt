/*
 * Renders a list cell that is both a drag source carrying item and a drop target, and reports to
 * the caller via onInBound when something dragged comes over it. DropTarget wraps DragTarget,
 * which wraps the cell layout that CellComposer builds from the left, center and right slots.
 * DropTarget's content lambda supplies the inBound flag and the dragged data.
 */
package no.mivarex.tetris.library.components.dragndrop

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.cell.CellComposer
import no.mivarex.tetris.library.components.cell.cellModifier
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun DraggableCell(
    item: Any,
    onInBound: (Any?) -> Unit,
    leftSlot: CellSlot,
    centerSlot: CenterSlot,
    rightSlot: CellItem,
    modifier: Modifier = Modifier,
    text: String? = null,
    clickListener: (() -> Unit)? = null
) {
    DropTarget<Any>(modifier = Modifier.testTag("DropTarget")) { inBound, data ->

        DragTarget(payload = item, modifier = Modifier.testTag("DragTarget")) {

            // The effect is keyed on inBound, so it restarts only when the flag changes. onInBound
            // therefore fires once per entry, with the data seen at that moment. It does not fire
            // on each recomposition, nor when data changes while inBound stays true.
            LaunchedEffect(inBound) {
                if (inBound) {
                    onInBound(data)
                }
            }

            // The caller's modifier goes to the inner cell, not to the drop or drag wrappers,
            // which only get their test tags. text and clickListener default to null.
            CellComposer(
                leftSlot = leftSlot,
                centerSlot = centerSlot,
                rightSlot = rightSlot,
                modifier = modifier.cellModifier(text, clickListener).padding(Dimens.INSTANCE.small.dp).testTag("ListItem")
            )
        }
    }
}
