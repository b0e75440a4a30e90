package no.mivarex.tetris.library.components.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.left.LeftSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.cell.right.RightSlot

/**
 * One cell row: the left slot, the center slot taking the remaining width, and the right slot,
 * centred vertically. The caller's modifier carries the background, click and padding.
 */
@Composable
fun CellComposer(
    leftSlot: CellSlot,
    centerSlot: CenterSlot,
    rightSlot: CellItem,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LeftSlot(leftSlot)
        CenterSlot(centerSlot)
        RightSlot(rightSlot)
    }
}

/**
 * A cell with the standard padding, clickable when onClick is given.
 */
@Composable
fun Cell(
    left: CellSlot,
    center: CenterSlot,
    right: CellItem,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    onClick: (() -> Unit)? = null
) {
    CellComposer(
        leftSlot = left,
        centerSlot = center,
        rightSlot = right,
        modifier = modifier
            .cell(testTag, onClick)
            .padding(Dimens.INSTANCE.small.dp)
    )
}

/**
 * Merges the cell's children into one node for accessibility, tags it when a tag is given, and
 * makes it a button when onClick is given.
 */
fun Modifier.cell(tag: String?, onClick: (() -> Unit)?): Modifier {
    var modifier = this.semantics(mergeDescendants = true) {}
    if (tag != null) {
        modifier = modifier.testTag(tag)
    }
    if (onClick != null) {
        modifier = modifier.clickable(role = Role.Button, onClick = onClick)
    }
    return modifier
}

/**
 * The same as [cell], under the name the draggable cell uses.
 */
fun Modifier.cellModifier(tag: String?, onClick: (() -> Unit)?): Modifier = cell(tag, onClick)
