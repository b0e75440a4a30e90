/*
 * Shows an insurance item as a tappable cell with a left icon, a navigation indicator and an
 * informational message addition built from infoText. The centre layout depends on which optional
 * labels are present.
 */
package no.mivarex.minbank.features.insurance.compose.components

import addition.Addition
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun InsuranceItemWithInfo(
    item: InsuranceListItem.InsuranceItemWithInfo,
    modifier: Modifier
) {
    // Both labels give a three-line centre; a bottom label alone gives title plus label. A top
    // label without a bottom label is dropped: with topLabel set and bottomLabel null, only the
    // title shows.
    val centerSlot = if (item.topLabel != null && item.bottomLabel != null) {
        CenterSlot.TitleWithTopAndBottomLabels(item.title, item.topLabel, item.bottomLabel)
    } else if (item.bottomLabel != null) {
        CenterSlot.TitleWithLabel(item.title, item.bottomLabel)
    } else {
        CenterSlot.TitleOnly(item.title)
    }

    Column {
        // The infoText is always shown as an INFO-type message attached to the cell, and the
        // caller's modifier goes to this cell, not the Column.
        CellAddition(
            left = CellSlot.IconSlot(IconSpec(item.icon, null, EufemiaTheme.colors.icon)),
            centerSlot = centerSlot,
            rightSlot = CellItem.Navigation(),
            addition = Addition.Message(
                message = item.infoText,
                type = MessageType.INFO
            ),
            modifier = modifier,
            onClick = item.onClick
        )
    }
}
