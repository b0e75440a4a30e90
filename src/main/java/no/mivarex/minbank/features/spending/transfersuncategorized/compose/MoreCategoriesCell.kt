/*
 * Renders one tappable navigation row between two dividers. Its title text is looked up from a
 * string resource through the current context, and taps go to onClick.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.constants2.SlotConstants
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.divider.Divider

@Composable
fun MoreCategoriesCell(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The context is read during composition so the title resolves in the active locale.
    val localContext = LocalContext.current
    Divider()
    Cell(
        left = CellSlot.TitleSlot,
        center = CenterSlot.Action(localContext.getString(SlotConstants.moreCategories)),
        right = CellItem.Navigation(),
        modifier = modifier.testTag(tag = "moreCategories"),
        onClick = onClick,
    )
    Divider()
}
