/*
 * Shows a EufemiaSwitch whose checked value comes from the Toggle item and whose changes go to the
 * item's onCheckedChange callback. It is tagged "switch" and centred vertically in the row.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun RowScope.Switch(rightSlot: CellItem.Toggle, modifier: Modifier = Modifier) {
    no.mivarex.eufemia.compose.components.switch_.EufemiaSwitch(
        checked = rightSlot.checked,
        onCheckedChange = rightSlot.onCheckedChange,
        modifier = modifier.testTag("switch").align(Alignment.CenterVertically),
    )
}
