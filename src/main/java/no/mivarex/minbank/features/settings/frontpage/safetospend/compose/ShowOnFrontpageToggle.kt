/*
 * Shows one card containing a single cell, with the app's "show on frontpage" title string and a
 * toggle on the right. The toggle's state is held by the caller, which passes in checked and
 * updates it through onCheckedChange.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import resources.Res

/**
 * The component keeps no state of its own. A tap only calls onCheckedChange, and the toggle moves
 * only when the caller recomposes it with a new checked value.
 */
@Composable
fun ShowOnFrontpageToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    // The caller's modifier is applied to the card. The inner cell starts from a fresh Modifier
    // and gets the same test tag.
    CardFrame(
        modifier = modifier.testTag("ENABLE_SELECTION"),
        content = {
            Cell(
                left = CellSlot.TitleSlot,
                center = CenterSlot.TitleOnly(
                    stringResource(Res.string.app_show_on_frontpage)
                ),
                right = CellItem.Toggle(
                    checked = checked,
                    onCheckedChange = onCheckedChange
                ),
                modifier = Modifier.testTag("ENABLE_SELECTION")
            )
        }
    )
}
