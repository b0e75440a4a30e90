/*
 * Builds a period-selection block from top to bottom: a heading, a card holding one cell with the
 * current period and a change-period text button, and then an explanatory footnote. The component
 * keeps no state of its own. The caller supplies the period text and reacts to clicks through the
 * callback. The preview renders it inside the theme with fixed sample values.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import app.constants2.AttributeIds
import app.constants2.SlotConstants

/**
 * The period string is shown as given as the cell title. Only the text button calls
 * onChangePeriodClicked. The caller's modifier applies to the outer column alone.
 */
@Composable
fun PeriodSelection(period: String, onChangePeriodClicked: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = stringResource(SlotConstants.periodSelectionTitle), modifier = Modifier.fillMaxWidth(), style = EufemiaTheme.typography.subheadEmphasized, color = EufemiaTheme.colors.textPrimary, textAlign = TextAlign.Start)
        // The same xsmall gap is used above and below the card, so the card sits evenly between
        // the heading and the footnote.
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
        CardFrame {
            // The whole cell is exposed to accessibility services as one merged node
            Cell(left = CellSlot.IconSlot(icon = IconSpec(AttributeIds.periodIcon, null, EufemiaTheme.colors.accessory)), center = CenterSlot.TitleOnly(period), right = CellItem.TextButton(stringResource(SlotConstants.changePeriod), true, onClick = onChangePeriodClicked), modifier = Modifier.semantics(mergeDescendants = true) {})
        }
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
        Text(text = stringResource(SlotConstants.periodSelectionInfo), modifier = Modifier.fillMaxWidth(), style = EufemiaTheme.typography.footnote, color = EufemiaTheme.colors.textPrimary, textAlign = TextAlign.Start)
    }
}

@Composable
fun PeriodSelectionPreview() {
    // A surrounding EufemiaTheme is needed because the component reads its typography and colors.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // A no-op callback is used, so tapping the button in the preview does nothing.
        PeriodSelection(period = "Monthly", onChangePeriodClicked = {})
    }
}
