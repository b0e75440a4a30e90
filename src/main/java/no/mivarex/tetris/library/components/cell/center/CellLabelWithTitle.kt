/*
 * Emits the slot's label before its title, the reverse of CellTitleWithLabel, and gives both texts
 * the same xxsmall top gap.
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
fun CellLabelWithTitle(slot: CenterSlot.LabelWithTitle, modifier: Modifier = Modifier) {
    // The caller's modifier is applied to both Texts, so any size, padding or click handler in it
    // is repeated on each one.
    Text(
        modifier = modifier
            .padding(top = Dimens.INSTANCE.xxsmall.dp)
            .testTag("cell_sub_title"),
        text = slot.label,
        color = EufemiaTheme.colors.subtitleText(),
        style = EufemiaTheme.typography.subtitle(),
    )
    // Here the title also gets the top padding, unlike the title in CellTitleWithLabel.
    Text(
        modifier = modifier
            .padding(top = Dimens.INSTANCE.xxsmall.dp)
            .testTag("cell_title"),
        text = slot.title,
        color = EufemiaTheme.colors.titleText(),
        style = EufemiaTheme.typography.title(),
    )
}
