/*
 * Renders only the slot's title in title colour and typography, tagged cell_title. The caller's
 * modifier comes first, so its settings apply ahead of the test tag.
 */
package no.mivarex.tetris.library.components.cell.center

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun CellTitle(slot: CenterSlot.TitleOnly, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.testTag("cell_title"),
        text = slot.title,
        color = EufemiaTheme.colors.titleText(),
        style = EufemiaTheme.typography.title(),
    )
}
