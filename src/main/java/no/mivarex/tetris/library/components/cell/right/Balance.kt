/*
 * Shows a cell's balance as one line of text, vertically centered in the row. It formats the
 * slot's money with the slot's own format and picks emphasized or regular typography from the
 * slot's emphasis flag.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun RowScope.Balance(
	rightSlot: CellItem.Balance,
	modifier: Modifier = Modifier
) {
	Text(
		modifier = modifier
			.align(Alignment.CenterVertically)
			.testTag("cell_right_side_description"),
		text = rightSlot.format.format(rightSlot.money),
		color = EufemiaTheme.colors.descriptionText(),
		style = getFontStyle(rightSlot.isEmphasized),
	)
}

/**
 * Returns the theme's emphasized style when the flag is true and the regular style otherwise.
 * Being private, it is visible only within this file.
 */
@Composable
private fun getFontStyle(isEmphasized: Boolean): TextStyle =
	if (isEmphasized) EufemiaTheme.typography.emphasized() else EufemiaTheme.typography.regular()
