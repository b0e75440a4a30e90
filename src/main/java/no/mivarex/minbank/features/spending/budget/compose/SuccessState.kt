/*
 * Renders the loaded budget list inside a lazy list. successState appends a header for each group
 * in the success state, followed by one cell per budget, then a spacer, a history cell and a
 * closing divider. A budget click reports that budget's id and the history cell reports a bare
 * click, so the caller decides where to navigate.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import budgets.UiState
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.tetris.library.components.progressbar.ProgressValue
import resources.Drawables

@Composable
private fun BudgetCell(budgetItem: BudgetItem, onItemClick: (String) -> Unit) {
    // Maps the item's percentage, icon and theme into a progress circle, its title and label into
    // the middle text, and its amount and detail into the right-hand text. The icon is tinted with
    // the inverted theme colour.
    BudgetRow(
        ProgressCircleState.ProgressCircleIcon(
            percentage = ProgressValue.create(budgetItem.percentage),
            icon = IconSpec(
                budgetItem.icon,
                null,
                EufemiaTheme.colors.inverted(),
            ),
            theme = budgetItem.theme,
        ),
        TitleWithLabelDto(
            budgetItem.title,
            budgetItem.label,
        ),
        AmountWithDetailDto(
            budgetItem.amount,
            budgetItem.detail,
        ),
        Modifier.testTag("budgetCell"),
        onClick = {
            onItemClick.invoke(budgetItem.id)
        }
    )
    // Emitted inside the same list item as the row, so every budget cell is followed by a divider,
    // including the last one in a group.
    Divider()
}

@Composable
private fun HistoryCell(successState: UiState.Success, onClick: () -> Unit) {
    Cell(
        left = CellSlot.IconSlot(
            icon = IconSpec(
                Drawables.historyIcon,
                null,
                EufemiaTheme.colors.primaryBold(),
            ),
        ),
        center = CenterSlot.TitleOnly(
            successState.historyItem.title,
        ),
        right = CellItem.Navigation(),
        modifier = Modifier.testTag("historyCell"),
        onClick = onClick,
    )
}

fun LazyListScope.successState(
    state: UiState.Success,
    onItemClick: (String) -> Unit,
    onHistoryItemClicked: () -> Unit,
) {
    // Group order and item order follow the state's lists. With no groups, the list still shows
    // the spacer, the history cell and the divider.
    state.items.forEach { budgetsUiItem ->
        item {
            FrequencyTitle(budgetsUiItem.title)
        }
        items(
            items = budgetsUiItem.budgetItems,
        ) { budgetItem ->
            BudgetCell(budgetItem = budgetItem, onItemClick = onItemClick)
        }
    }
    item {
        Spacer(modifier = Modifier.height(24.dp))
    }
    item {
        HistoryCell(
            successState = state,
            onClick = onHistoryItemClicked
        )
    }
    item {
        Divider()
    }
}
