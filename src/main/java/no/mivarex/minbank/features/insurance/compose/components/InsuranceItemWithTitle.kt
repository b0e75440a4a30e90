/*
 * Renders one insurance list entry as a single clickable cell: the entry's icon, tinted with the
 * theme's icon colour, on the left, its title alone in the centre and a navigation marker on the
 * right.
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

/**
 * Shows an insurance item with an icon, a title and a navigation icon.
 */
@Composable
internal fun InsuranceItemWithTitle(
    modifier: Modifier,
    item: InsuranceListItem.InsuranceItemWithTitle,
) {
    Column {
        // The caller's modifier goes to the cell rather than the column, and the entry's onClick
        // makes the whole row the tap target.
        Cell(
            left = CellSlot.IconSlot(
                icon = IconSpec(
                    iconRes = item.icon,
                    contentDescription = null,
                    tint = EufemiaTheme.colors.iconColor,
                ),
            ),
            center = CenterSlot.TitleOnly(item.title),
            right = CellItem.Navigation(),
            modifier = modifier,
            onClick = item.onClick,
        )
    }
}
