/*
 * Builds the budget-type history screen: a scaffold with a top app bar over a lazy list that
 * begins with a header item and then shows rows chosen by the current BudgetHistoryState. Each
 * state variant is drawn by its own LazyListScope extension, so its rows join the same scrolling
 * column under the header. The screen holds no state of its own. Item taps, retry and toolbar
 * navigation are passed straight out through the given lambdas, and an item tap carries the budget
 * type code, name and type from that item's historyData.
 */
package no.mivarex.minbank.features.spending.budget.history.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.poster.EmptyPoster
import no.mivarex.tetris.library.components.poster.ErrorPoster
import app.ui.model.IconSpec
import no.mivarex.minbank.models.aws.BudgetType
import app.constants2.AttributeIdsF
import theme2.ThemeUtils
import view.styles.ViewStyles

/**
 * The title is looked up with stringResource(state.header), so every state variant must supply a
 * valid string resource id for its header.
 */
@Composable
fun BudgetTypeHistoryScreen(
    modifier: Modifier = Modifier,
    state: BudgetHistoryState,
    onItemClick: (String?, String?, BudgetType?) -> Unit,
    onRetryButtonClick: () -> Unit,
    onToolbarPrimaryIconClick: () -> Unit
) {
    // The scaffold's inner padding is passed as the list's contentPadding so that the first rows
    // start below the top app bar instead of under it.
    Scaffold(
        modifier = modifier.fillMaxWidth(),
        topBar = {
            TopAppBar(
                title = stringResource(id = state.header),
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("top_app_bar"),
                primaryNavIcon = painterResource(AttributeIdsF.toolbarIcon),
                primaryNavContentDescription = stringResource(ViewStyles.primaryTint),
                onPrimaryNavClick = onToolbarPrimaryIconClick
            )
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(EufemiaTheme.colors.background),
                contentPadding = padding
            ) {
                // The header is added before the state branch, so it stays visible while loading,
                // on error and when the list is empty.
                item { HeaderCopy() }

                // Each branch adds only items after the header, so switching state swaps the rows
                // below the header and leaves the header in place.
                when (state) {
                    is BudgetHistoryState.Loading -> loadingState()
                    is BudgetHistoryState.Success -> successState(state, onItemClick)
                    is BudgetHistoryState.Empty -> emptyState(state)
                    is BudgetHistoryState.Error -> errorState(state, onRetryButtonClick)
                }
            }
        }
    )
}

private fun LazyListScope.emptyState(state: BudgetHistoryState.Empty) {
    item {
        // The state holds the drawable itself.
        val icon = state.icon
        EmptyPoster(
            state.title,
            state.message,
            Modifier.testTag("emptyTag"),
            IconSpec(icon, null)
        )
    }
}

/**
 * The retry callback is wrapped in a new lambda and not passed directly. The button label comes
 * from the error state.
 */
private fun LazyListScope.errorState(state: BudgetHistoryState.Error, onRetry: () -> Unit) {
    item {
        val icon = state.icon
        ErrorPoster(
            state.title,
            state.message,
            Modifier.testTag("errorTag"),
            IconSpec(icon, null),
            state.buttonText,
            { onRetry() }
        )
    }
}

private fun LazyListScope.loadingState() {
    // Always shows exactly four placeholder cells, whatever number of items later loads.
    items(4) { LoadingCell() }
}

private fun LazyListScope.successState(
    state: BudgetHistoryState.Success,
    onItemClick: (String?, String?, BudgetType?) -> Unit
) {
    // No key is given, so rows are identified by position. The click passes three nullable
    // historyData fields, and the receiver must handle any of them being null.
    items(state.items) { item ->
        Cell(
            CellSlot.IconSlot(IconSpec(item.icon, null, EufemiaTheme.colors.icon)),
            CenterSlot.TitleWithLabel(item.title, item.description),
            CellItem.Navigation(),
            Modifier
                .background(EufemiaTheme.colors.background)
                .testTag("cellWithIcon"),
            onClick = {
                onItemClick(item.historyData.budgetTypeCode, item.historyData.budgetTypeName, item.historyData.budgetType)
            }
        )
        // A half-dp divider is drawn after every row, including the last one.
        Divider(
            modifier = Modifier.height(0.5.dp),
            color = EufemiaTheme.colors.divider
        )
    }
}
