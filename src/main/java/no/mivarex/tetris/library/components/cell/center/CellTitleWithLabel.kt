/*
 * Emits the slot's title followed by its label as two sibling Text nodes, leaving their placement
 * to the parent layout. Only the label gets a small top gap.
 */
package no.mivarex.tetris.library.components.cell.center

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun CellTitleWithLabel(slot: CenterSlot.TitleWithLabel, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.testTag("cell_title"),
        text = slot.title,
        color = EufemiaTheme.colors.titleText(),
        style = EufemiaTheme.typography.title(),
    )
    // The caller's modifier is reused here too, so it applies to both the title and the label,
    // each combined with its own test tag.
    Text(
        modifier = modifier
            .padding(top = Dimens.INSTANCE.xxsmall.dp)
            .testTag("cell_sub_title"),
        text = slot.label,
        color = EufemiaTheme.colors.subtitleText(),
        style = EufemiaTheme.typography.subtitle(),
    )
}
