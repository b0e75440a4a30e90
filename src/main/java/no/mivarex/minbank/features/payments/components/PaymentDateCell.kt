/*
 * Shows the selected payment date as a clickable, title-only cell with a date icon and a
 * navigation arrow, and calls navigateToDate on click. The title prefers a string resource from
 * PaymentDate and falls back to its plain text. The cell's semantics carry a fixed description
 * string from resources rather than the date text. Two previews show the cell for today and
 * tomorrow resources.
 */
package no.mivarex.minbank.features.payments.components

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import app.ui.model.IconSpec
import java.time.LocalDate
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants

@Composable
fun PaymentDateCell(
    modifier: Modifier,
    paymentDate: PaymentDate,
    navigateToDate: () -> Unit,
) {
    // The string is resolved during composition, so this must stay inside the composable.
    val cellDescription = stringResource(id = SlotConstants.paymentDateDescription)
    // The semantics are added to the caller's modifier before it reaches Cell, so caller modifiers
    // are kept and the description is applied to the whole cell.
    val semanticModifier = modifier.semantics { contentDescription = cellDescription }
    // A non-null dateTextRes wins over dateText, and when both are null the title is an empty
    // string instead of failing.
    val dateText = paymentDate.dateTextRes?.let { stringResource(id = it) } ?: paymentDate.dateText ?: ""
    Cell(
        left = CellSlot.IconSlot(icon = IconSpec(iconRes = AttributeIdsF.paymentDateIcon, contentDescription = null, tint = EufemiaTheme.colors.icon)),
        center = CenterSlot.TitleOnly(dateText),
        right = CellItem.Navigation(),
        modifier = semanticModifier,
        onClick = navigateToDate,
    )
}

@Preview(name = "EufemiaPagePreview - Light")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "EufemiaPagePreview - Dark")
@Composable
private fun PaymentDateTodayPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // Both previews use the same date and differ only in the resource passed as the second
        // argument.
        PaymentDateCell(
            modifier = Modifier,
            paymentDate = PaymentDate(LocalDate.of(2023, 12, 29), SlotConstants.DEBIT_DATE_TODAY),
        ) {
        }
    }
}

@Preview(name = "EufemiaPagePreview - Light")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "EufemiaPagePreview - Dark")
@Composable
private fun PaymentDateTomorrowPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        PaymentDateCell(
            modifier = Modifier,
            paymentDate = PaymentDate(LocalDate.of(2023, 12, 29), SlotConstants.DEBIT_DATE_TOMORROW),
        ) {
        }
    }
}
