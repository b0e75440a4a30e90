/*
 * Renders a cell's right-hand checkbox slot inside a row, taking its checked state and change
 * callback from the CellItem.Checkbox it receives.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.eufemia.compose.components.checkbox.EufemiaCheckbox

@Composable
fun RowScope.Checkbox(
    rightSlot: CellItem.Checkbox, modifier: Modifier = Modifier
) {
    // The caller's modifier comes first; the checkbox is then centred vertically and tagged
    // "checkbox" so tests can find it.
    EufemiaCheckbox(
        modifier = modifier
            .testTag("checkbox")
            .align(Alignment.CenterVertically),
        checked = rightSlot.checked,
        onCheckedChange = rightSlot.onCheckedChange
    )
}
