/*
 * Draws the status text and then a navigation icon in the same row. The caller's modifier goes
 * only to the icon, while the text builds its own padding, centering and test tag.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun RowScope.StatusAndNavigation(rightSlot: CellItem.StatusAndNavigation, chevron: IconSpec, modifier: Modifier = Modifier) {
    Text(
        text = rightSlot.text,
        modifier = Modifier
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .align(Alignment.CenterVertically)
            .testTag("cell_right_side_description"),
        color = EufemiaTheme.colors.primary,
        style = EufemiaTheme.typography.body,
    )

    NavigationIcon(
        chevron,
        modifier,
    )
}
