/*
 * Shows an insurance item as a tappable cell with a left icon, a title, a label below it and a
 * navigation indicator on the right.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun InsuranceItemWithBottomLabel(
    modifier: Modifier,
    item: InsuranceListItem.InsuranceItemWithBottomLabel
) {
    Column {
        // The caller's modifier is applied to the Cell, not the wrapping Column, and the icon is
        // tinted with the theme's icon colour.
        Cell(
            left = CellSlot.IconSlot(IconSpec(item.icon, null, EufemiaTheme.colors.icon)),
            center = CenterSlot.TitleWithLabel(item.title, item.bottomLabel),
            onClick = item.onClick,
            right = CellItem.Navigation(),
            modifier = modifier
        )
    }
}
