/*
 * Renders a clickable message cell for a recipient with a message icon, a title plus optional
 * label, and a navigation arrow. Two private helpers build the left and center slots so both
 * variants look the same. A non-null warning text switches to a cell variant that adds a warning
 * message. Both variants call navigateToMessage on click. The previews cover plain text, a
 * warning, and no text at all.
 */
package no.mivarex.minbank.features.payments.components

import addition.Addition
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants

@Composable
fun MessageCell(
    modifier: Modifier,
    messageData: RecipientWarning,
    titleRes: Int,
    navigateToMessage: () -> Unit,
) {
    // With a warning, the cell is shown with a warning message addition
    if (messageData.warningText != null) {
        // warningText is a string resource id resolved here, and the early return keeps the plain
        // Cell below from also being emitted.
        return CellAddition(
            left = getLeftSlot(),
            centerSlot = getCenterSlot(text = messageData.text, titleRes = titleRes),
            addition = Addition.Message(
                stringResource(messageData.warningText),
                MessageType.WARNING,
            ),
            rightSlot = CellItem.Navigation(),
            modifier = modifier,
            onClick = navigateToMessage,
        )
    }

    // Reached only when warningText is null; it uses the same slots as the warning variant, minus
    // the addition.
    return Cell(
        left = getLeftSlot(),
        center = getCenterSlot(text = messageData.text, titleRes = titleRes),
        right = CellItem.Navigation(),
        modifier = modifier,
        onClick = navigateToMessage,
    )
}

@Composable
private fun getLeftSlot(): CellSlot {
    // The icon has no content description of its own and is tinted with the current theme's icon
    // color.
    return CellSlot.IconSlot(icon = IconSpec(iconRes = AttributeIdsF.messageIcon, contentDescription = null, tint = EufemiaTheme.colors.icon))
}

@Composable
private fun getCenterSlot(
    text: String?,
    titleRes: Int,
): CenterSlot {
    // Null and empty text both give a title-only slot; with "En eller annen dukke" the title gets
    // that text as its label instead.
    return when {
        text.isNullOrEmpty() -> {
            CenterSlot.TitleOnly(stringResource(id = titleRes))
        }
        else -> {
            // The isNullOrEmpty check lets text be used here as a non-null String.
            CenterSlot.TitleWithLabel(
                stringResource(id = titleRes),
                text,
            )
        }
    }
}

@Preview(name = "EufemiaPagePreview - Light")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "EufemiaPagePreview - Dark")
@Composable
private fun MessageExamplePreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // This preview has text but a null warning, so it renders the plain Cell with title and
        // label.
        MessageCell(
            modifier = Modifier,
            messageData = RecipientWarning("En eller annen dukke", null),
            titleRes = SlotConstants.messageTitle,
        ) {
        }
    }
}

@Preview(name = "EufemiaPagePreview - Light")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "EufemiaPagePreview - Dark")
@Composable
private fun MessageWarningPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // This preview reuses the title resource as the warning text, so the warning addition
        // appears.
        MessageCell(
            modifier = Modifier,
            messageData = RecipientWarning("En eller annen dukke", SlotConstants.messageTitle),
            titleRes = SlotConstants.messageTitle,
        ) {
        }
    }
}

@Preview(name = "EufemiaPagePreview - Light")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, name = "EufemiaPagePreview - Dark")
@Composable
private fun MessageEmptyPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // With both fields null, this preview shows the title-only slot with no warning.
        MessageCell(
            modifier = Modifier,
            messageData = RecipientWarning(null, null),
            titleRes = SlotConstants.messageTitle,
        ) {
        }
    }
}
