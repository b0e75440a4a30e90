/*
 * Adds one clickable Cell per account to a lazy list, for an account-selection filter. Each cell
 * shows the account's title, plus its description as a label when there is one, and a theme-tinted
 * icon on the right.
 */
package no.mivarex.minbank.features.filter.view.bottomsheet.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.mitatec.FilterContent
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

fun LazyListScope.addAccountItems(
        model: FilterContent.AccountSelection
) {
    items(model.accounts) {
        // When description is null, the center falls back to the title alone. A tap calls that
        // account's own onSelectItem.
        Cell(
                left = CellSlot.TitleSlot,
                center = it.description?.let { label -> CenterSlot.TitleWithLabel(it.title, label) } ?: run { CenterSlot.TitleOnly(it.title) },
                right = CellItem.Icon2(IconSpec(
                        it.iconRes,
                        null,
                        EufemiaTheme.colors.iconColor
                )),
                onClick = { it.onSelectItem.invoke() }
        )
    }
}
