/*
 * Renders an insurance list entry as one clickable cell that shows the entry's tinted icon, a
 * centre block made of the title with a label above and a label below it, and a navigation marker
 * on the right. It differs from the title-only entry only in its centre slot.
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
 * Shows an insurance item with an icon, a title with a top and a bottom label and a navigation icon.
 */
@Composable
internal fun InsuranceItemWithTopAndBottomLabels(
    modifier: Modifier,
    item: InsuranceListItem.InsuranceItemWithTopAndBottomLabels,
) {
    Column {
        // Title, top label and bottom label are passed by position, so they must stay in the order
        // of TitleWithTopAndBottomLabels' parameters.
        Cell(
            left = CellSlot.IconSlot(
                icon = IconSpec(
                    iconRes = item.icon,
                    contentDescription = null,
                    tint = EufemiaTheme.colors.iconColor,
                ),
            ),
            center = CenterSlot.TitleWithTopAndBottomLabels(
                item.title,
                item.topLabel,
                item.bottomLabel,
            ),
            right = CellItem.Navigation(),
            modifier = modifier,
            onClick = item.onClick,
        )
    }
}
