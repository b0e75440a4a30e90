/*
 * Shows a formatted balance followed by a navigation icon in the caller's row. The slot's money
 * passes through the slot's format, the style follows the slot's emphasis flag, and horizontal
 * padding surrounds the text.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun RowScope.BalanceAndNavigation(
	rightSlot: CellItem.BalanceAndNavigation,
	navIcon: IconSpec,
	modifier: Modifier = Modifier
) {
	// Uses the same test tag as Balance, so tests find the description text in either cell type.
	Text(
		modifier = modifier
			.padding(horizontal = Dimens.INSTANCE.small.dp)
			.align(Alignment.CenterVertically)
			.testTag("cell_right_side_description"),
		text = rightSlot.format.format(rightSlot.money),
		color = EufemiaTheme.colors.descriptionText(),
		style = getFontStyle(rightSlot.isEmphasized),
	)
	// Unlike the text, the icon is called without the caller's modifier.
	NavigationIcon(navIcon)
}

/**
 * Repeats the helper in Balance.kt. Because each copy is private to its own file, both can share
 * one name in the package without clashing.
 */
@Composable
private fun getFontStyle(isEmphasized: Boolean): TextStyle =
	if (isEmphasized) EufemiaTheme.typography.emphasized() else EufemiaTheme.typography.regular()
