/*
 * Renders the swap maximum-amount row as one lazy-list item, choosing a plain cell or one with a
 * warning message from the SimpleAction state. Both variants show the same icon, the formatted
 * current limit as title and the same explanatory label. On click, both pass the unchanged
 * transactionLimit to navigateToAmountEditor, leaving the editing to the caller. They differ only
 * in the warning addition and their test tags.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content

import addition.Addition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.model.IconSpec
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.SimpleAction
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import app.constants2.AttributeIdsF
import no.mivarex.minbank.R

@Composable
private fun AmountCell(
    transactionLimit: MoneyDto,
    navigateToAmountEditor: (MoneyDto) -> Unit
) {
    // This text is set as the content description of the whole cell, while the icon's own
    // contentDescription is null, so screen readers announce this text and not the icon
    // separately.
    val cd = stringResource(R.string.content_description)

    // showSign = false keeps the limit unsigned when it is formatted into the title string
    // resource.
    Cell(
        left =
            CellSlot.IconSlot(
                icon =
                    IconSpec(
                        iconRes = AttributeIdsF.maxAmountIcon,
                        contentDescription = null,
                        tint = EufemiaTheme.colors.icon
                    )
            ),
        center =
            CenterSlot.TitleWithLabel(
                stringResource(
                    R.string.ChangeAmountEditorView_Label_CurrentSwapLimit,
                    formatMoney(money = transactionLimit, showSign = false)
                ),
                stringResource(R.string.ChangeAmountView_Message_AllAmountsSwapLimit),
            ),
        right = CellItem.Navigation(),
        modifier =
            Modifier
                .semantics { contentDescription = cd }
                .testTag("swap_max_amount_cell"),
        onClick = { navigateToAmountEditor(transactionLimit) },
    )
}

/**
 * Same content and click behaviour as AmountCell, but built with CellAddition so a WARNING message
 * can be attached. The message resource is formatted with the fixed argument 1.
 */
@Composable
private fun AmountCellWithWarning(
    transactionLimit: MoneyDto,
    navigateToAmountEditor: (MoneyDto) -> Unit
) {
    val cd = stringResource(R.string.content_description)

    CellAddition(
        left =
            CellSlot.IconSlot(
                icon =
                    IconSpec(
                        iconRes = AttributeIdsF.maxAmountIcon,
                        contentDescription = null,
                        tint = EufemiaTheme.colors.icon
                    )
            ),
        centerSlot =
            CenterSlot.TitleWithLabel(
                stringResource(
                    R.string.ChangeAmountEditorView_Label_CurrentSwapLimit,
                    formatMoney(money = transactionLimit, showSign = false)
                ),
                stringResource(R.string.ChangeAmountView_Message_AllAmountsSwapLimit),
            ),
        rightSlot = CellItem.Navigation(),
        addition =
            Addition.Message(
                message = stringResource(R.string.ChangeAmountView_Message_SwapLimitRequestClause, 1),
                type = MessageType.WARNING
            ),
        modifier =
            Modifier
                .semantics { contentDescription = cd }
                .testTag("swap_max_amount_warning_cell"),
        onClick = { navigateToAmountEditor(transactionLimit) },
    )
}

/**
 * Always adds exactly one item. Cancel gives the plain cell, Confirm gives the warning cell, and
 * any other SimpleAction gives an item with empty content. Because the checks use is,
 * Cancel.INSTANCE and any other Cancel instance match alike.
 */
fun LazyListScope.addMaxAmountCell(
    amountState: SimpleAction,
    transactionLimit: MoneyDto,
    navigateToAmountEditor: (MoneyDto) -> Unit
) {
    item {
        // Example: with SimpleAction.Confirm and a NOK 12 limit, this draws the cell tagged
        // swap_max_amount_warning_cell, and clicking it calls navigateToAmountEditor with that
        // same NOK 12 MoneyDto.
        when(amountState) {
            is SimpleAction.Cancel -> AmountCell(
                transactionLimit = transactionLimit,
                navigateToAmountEditor = navigateToAmountEditor
            )
            is SimpleAction.Confirm -> AmountCellWithWarning(
                transactionLimit = transactionLimit,
                navigateToAmountEditor = navigateToAmountEditor
            )
            // Any other amount state shows no cell
            else -> {}
        }
    }
}
