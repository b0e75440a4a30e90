/*
 * Draws a heading above a card that holds one cell, with an icon on the left, a title and
 * description label in the middle, and a toggle on the right. The toggle is controlled entirely by
 * the caller: it shows checked and passes each change to onCheckedChange, so it only flips when
 * the caller recomposes with a new value.
 */
package no.mivarex.minbank.features.settings.frontpage.currencyconverter.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun LocationBasedCurrencyToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only to the outer Column, so any padding or size it sets
    // covers the heading and the card together.
    Column(
        modifier = modifier
    ) {
        // Medium space above the heading and extra-small space between heading and card set the
        // spacing; the card itself gets no modifier.
        Spacer(Modifier.size(Dimens.INSTANCE.medium.dp))
        Text(
            text = stringResource(SlotConstants.locationCurrencyHeading),
            style = EufemiaTheme.typography.heading,
            color = EufemiaTheme.colors.textColor
        )
        Spacer(Modifier.size(Dimens.INSTANCE.xsmall.dp))
        CardFrame {
            Cell(
                left = CellSlot.IconSlot(
                    icon = IconSpec(
                        AttributeIdsF.locationCurrencyIcon,
                        null,
                        EufemiaTheme.colors.iconColor
                    )
                ),
                center = CenterSlot.TitleWithLabel(
                    stringResource(SlotConstants.locationCurrencyTitle),
                    stringResource(SlotConstants.locationCurrencyDescription)
                ),
                right = CellItem.Toggle(
                    checked = checked,
                    onCheckedChange = onCheckedChange
                )
            )
        }
    }
}
