/*
 * Renders an action slot's title as one Text in the action colour with title typography. It is
 * tagged cell_action, and the caller's modifier is applied before the tag.
 */
package no.mivarex.tetris.library.components.cell.center

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun CellAction(slot: CenterSlot.Action, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.testTag("cell_action"),
        text = slot.title,
        color = EufemiaTheme.colors.actionText(),
        style = EufemiaTheme.typography.title(),
    )
}
