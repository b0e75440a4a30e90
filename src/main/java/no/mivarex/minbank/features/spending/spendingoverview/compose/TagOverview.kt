/*
 * Draws a single tappable row inside a card. The row has an icon from iconRes, the title in the
 * center and a right-hand item chosen by whether rightText is null. Taps are forwarded unchanged
 * to onClick.
 */
package no.mivarex.minbank.features.spending.spendingoverview.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun TagOverview(title: String, iconRes: Int, rightText: String?, onClick: () -> Unit) {
    EufemiaTheme(overlayType = OverlayType.STANDARD) {
        // The horizontal padding is set on the card itself, so the whole card is inset from the
        // edges.
        CardFrame(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)) {
            Cell(
                left = CellSlot.IconSlot(
                    IconSpec(
                        iconRes,
                        null,
                        tint = EufemiaTheme.colors.iconTint
                    )
                ),
                center = CenterSlot.TitleOnly(title),
                right = if (rightText != null) {
                    // A non-null rightText, such as "3", is shown as status text beside the
                    // navigation indicator.
                    CellItem.StatusAndNavigation(
                        rightText
                    )
                } else {
                    // When rightText is null, only the navigation indicator appears on the right.
                    CellItem.Navigation()
                },
                onClick = onClick
            )
        }
    }
}
