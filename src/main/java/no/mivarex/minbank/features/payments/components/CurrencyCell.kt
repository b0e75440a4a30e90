/*
 * Shows a clickable cell that displays the chosen currency under a localized label, with a
 * navigation marker on the right, and calls navigateToCurrency when tapped.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import constants.Icons
import app.constants2.SlotConstants
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun CurrencyCell(
    modifier: Modifier = Modifier,
    iconRes: Int?,
    currency: String,
    navigateToCurrency: () -> Unit,
) {
    // When iconRes is null, the shared currency icon is used. That same null also selects the
    // theme tint on the next line.
    val iconResId = iconRes ?: Icons.currency
    // The default icon is tinted with the theme colour; a custom icon keeps its own colours
    val color = if (iconRes == null) EufemiaTheme.colors.iconColor else null
    // The currency value is shown as the label and the string resource as the title.
    Cell(
        left = CellSlot.IconSlot(IconSpec(iconResId, null, color)),
        center = CenterSlot.TitleWithLabel(stringResource(SlotConstants.currencyLabel), currency),
        right = CellItem.Navigation(),
        modifier = modifier,
        onClick = navigateToCurrency,
    )
}
