/*
 * Places a column, vertically centered in the enclosing row, that holds a single box tagged
 * "amount" for tests. The caller's modifier goes on the column, not on the box.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.AmountWithDetail(
	rightSlot: CellItem.DirectCellItem,
	modifier: Modifier = Modifier,
) {
	Column(modifier = modifier
		.align(Alignment.CenterVertically)) {
		// Starts from a fresh Modifier so the caller's modifier is not applied twice. Start and
		// bottom padding come from the shared Dimens values.
		Box(
			modifier = Modifier
				.padding(
					start = Dimens.INSTANCE.small.dp,
					bottom = Dimens.INSTANCE.xxsmall.dp
				)
				.align(Alignment.Start)
				.testTag("amount"),
		) {

		}
	}
}
