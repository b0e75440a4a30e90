/*
 * Shows a claims link item as a tappable cell with a link icon on the right. The item's own
 * onClick handles the tap.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun InsuranceClaimsLink(
    item: InsuranceListItem.ClaimsLink
) {
    // A non-null bottomDescription becomes a label under the title; for example, a null
    // description gives a title-only cell.
    val centerSlot =
        item.bottomDescription?.let { CenterSlot.TitleWithLabel(item.title, it) }
            ?: CenterSlot.TitleOnly(item.title)


    // The right slot tints the item's navigationIcon with the theme's link icon colour, and the
    // background is set from the theme instead of being left transparent.
    Cell(
        left = CellSlot.TitleSlot,
        center = centerSlot,
        right = CellItem.Icon2(
            IconSpec(
                item.navigationIcon,
                null,
                EufemiaTheme.colors.linkIcon
            )
        ),
        onClick = item.onClick,
        modifier = Modifier
            .background(EufemiaTheme.colors.background)
            .testTag("cell_with_link_tag")
    )
}
