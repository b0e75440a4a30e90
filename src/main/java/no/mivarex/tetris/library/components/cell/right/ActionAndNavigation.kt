/*
 * Renders the right side of a cell as action text followed by a navigation icon, both placed in
 * the caller's row. The text comes from the slot and uses the theme's action color and typography.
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
fun RowScope.ActionAndNavigation(
	rightSlot: CellItem.ActionAndNavigation,
	chevron: IconSpec,
	modifier: Modifier = Modifier,
) {
	Text(
		modifier = modifier
			.padding(horizontal = Dimens.INSTANCE.small.dp)
			.align(Alignment.CenterVertically)
			.testTag("cell_right_side_action"),
		text = rightSlot.text,
		color = EufemiaTheme.colors.actionText(),
		style = EufemiaTheme.typography.action(),
	)
	// Gets the same caller modifier as the text above, so any size, padding or tag the caller
	// passes is handed to both.
	NavigationIcon(chevron, modifier = modifier)
}
