/*
 * Renders the budget overview as a scaffold with a top app bar, an extended FAB and a snackbar
 * host, around a pull-to-refresh lazy list whose items depend on which UiState variant the caller
 * passes. Data flows one way: the caller supplies the state and the callbacks, and user actions go
 * back out through those callbacks. Snackbar dismissal is also reported back, so the caller can
 * clear the message. The list's scroll direction, computed by isScrollingUp, extends or collapses
 * the FAB. The preview functions wrap the screen in EufemiaTheme with fixed sample states and use
 * getBudgetPreviewList for sample budgets.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.ui.model.IconSpec
import budgets.UiState
import no.mivarex.minbank.R as CommonR
import no.mivarex.minbank.R

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.FabVariant
import no.mivarex.tetris.library.components.scaffold.ScaffoldFab
import no.mivarex.tetris.library.components.scaffold.rememberFabState

//region Screen Composables
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BudgetOverviewScreen(
    modifier: Modifier = Modifier,
    uiState: UiState,
    onItemClick: (String) -> Unit,
    onHistoryItemClicked: () -> Unit,
    onFabClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
    onToolbarPrimaryIconClick: () -> Unit,
    snackbarDismissed: () -> Unit,
    onRefresh: () -> Unit
) {

    // Holds the snackbar host state that is shared by the LaunchedEffect below and the
    // SnackbarHost inside ScaffoldFab.
    val scaffoldState = rememberScaffoldState()

    // Resolved here because stringResource is composable and cannot be called inside the effect's
    // coroutine.
    val actionLabel = stringResource(R.string.CANCEL)
    // Keyed on the message, so each new non-null message restarts the effect and a null message
    // shows nothing. showSnackbar suspends until the snackbar leaves the screen. If the key
    // changes first, the coroutine is cancelled and snackbarDismissed is not called for the old
    // message.
    LaunchedEffect(uiState.snackbar) {
        uiState.snackbar?.let { message ->
            val result = scaffoldState.snackbarHostState.showSnackbar(
                message,
                actionLabel = actionLabel,
                duration = SnackbarDuration.Long
            )
            // Both outcomes report dismissal, so the caller clears the message whether the user
            // tapped the action or the snackbar timed out. Clearing to null lets the same text
            // appear again later, because the key then changes from null back to that text.
            when (result) {
                SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> {
                    snackbarDismissed()
                }
            }
        }
    }

    // The same label is used both as the visible FAB title and as its accessibility description.
    val fabContentDescription: String = stringResource(id = R.string.edit_budgets)
    // Rebuilt on each recomposition and passed both to rememberFabState and to ScaffoldFab;
    // extendedInitialValue = true makes the FAB start extended.
    val fabVariant: FabVariant = FabVariant.ExtendedFab(
        title = fabContentDescription,
        contentDescription = fabContentDescription,
        icon = IconSpec(
            R.drawable.visa, null
        ),
        children = listOf(),
        extendedInitialValue = true,
        large = false,
        shouldHaveRotationAnimation = false
    )

    val fabState = rememberFabState(
        params = fabVariant,
        onToggle = onFabClick
    )
    // The same list state is given to the LazyColumn and to isScrollingUp, so the FAB follows the
    // scrolling of this list.
    val listState = rememberLazyListState()

    // Let the FAB react whenever the scroll direction changes
    val scrollingUp = isScrollingUp(listState)
    // Keyed on the direction flag, so the FAB is notified only when the direction flips, plus once
    // on first composition; it is extended while scrolling up and collapsed while scrolling down.
    LaunchedEffect(scrollingUp) {
        // Toggles only when the FAB's state and the direction disagree. On first composition both
        // are true (extended start, no movement yet), so nothing flips.
        if (fabState.isExpanded != scrollingUp) fabState.toggleExpanded()
    }

    ScaffoldFab(
        fab = fabVariant,
        modifier = modifier.fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = stringResource(uiState.header),
                primaryNavIcon = painterResource(R.drawable.meat_slice),
                primaryNavContentDescription = stringResource(CommonR.string.feed_slot_accessibility_label),
                onPrimaryNavClick = onToolbarPrimaryIconClick,
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("topAppBar")
            )
        },
        fabState = fabState,
        snackBarHost = {
            SnackbarHost(hostState = it)
        }
    ) {
        // isRefreshing from the state decides whether the indicator stays visible; onRefresh runs
        // when the user pulls far enough to release a refresh.
        val pullRefreshState =
            rememberPullRefreshState(uiState.isRefreshing,
                                     { onRefresh() })

        // The Box lets the refresh indicator overlay the top of the list instead of taking a row
        // in it.
        Box(Modifier.pullRefresh(pullRefreshState)) {
            // contentPadding comes from the scaffold's inner padding, which keeps the first items
            // clear of the top app bar.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(EufemiaTheme.colors.background)
                    .testTag("lazyColumn"),
                contentPadding = it
            ) {
                // Exhaustive over the four variants. Each branch adds its items to this
                // LazyListScope, so the list holds only the items of the current state.
                when (uiState) {
                    is UiState.Notice -> {
                        // Notice is the dedicated empty state; a Success with an empty items list
                        // goes through successState instead.
                        BudgetEmptyStateKt.addEmptyState(this)
                    }

                    is UiState.Success -> {
                        // Passes on only the callbacks that the success items need: item taps (by
                        // id) and the history entry.
                        successState(uiState, onItemClick, onHistoryItemClicked)
                    }

                    is UiState.Loading -> {
                        BudgetLoadingStateKt.addLoadingState(this)
                    }

                    is UiState.Error -> {
                        // The retry callback reaches only the error items; the other states have
                        // no retry action.
                        errorState(uiState, onRetryButtonClick)
                    }
                }
            }


            // Declared after the list, so it draws above it. It reads the same isRefreshing flag
            // as the pull-refresh state, so the two agree.
            PullRefreshIndicator(
                uiState.isRefreshing,
                pullRefreshState,
                Modifier
                    .testTag("refresh")
                    .align(Alignment.TopCenter)
            )
        }
    }

}

/**
 * Preview of the populated Success state with one group of three sample budgets and a history
 * entry.
 */
@LightDarkPreviews
@Composable
fun BudgetOverviewScreenSuccess() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BudgetOverviewScreen(
            uiState = UiState.Success(
                header = R.string.BUDGETS,
                items = getBudgetPreviewList(),
                historyItem = HistoryItem("History", "hint"),
                isRefreshing = false,
                snackbar = null
            ),
            onItemClick = {},
            onHistoryItemClicked = {},
            onFabClick = {},
            onRetryButtonClick = {},
            onToolbarPrimaryIconClick = {},
            onRefresh = {},
            snackbarDismissed = {}
        )
    }
}

/**
 * isRefreshing = true here, so this preview also shows the pull-refresh indicator above the
 * loading items.
 */
@Suppress("LocalVariableName")
@LightDarkPreviews
@Composable
fun BudgetOverviewScreenLoading() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BudgetOverviewScreen(
            uiState = UiState.Loading(
                isRefreshing = true,
                header = R.string.BUDGETS,
            ),
            onItemClick = {},
            onHistoryItemClicked = {},
            onFabClick = {},
            onRetryButtonClick = {},
            onToolbarPrimaryIconClick = {},
            onRefresh = {},
            snackbarDismissed = {}
        )
    }
}

/**
 * Preview of the Error branch, which renders the message with a retry action.
 */
@LightDarkPreviews
@Composable
fun BudgetOverviewScreenError() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BudgetOverviewScreen(
            uiState = UiState.Error(
                header = R.string.BUDGETS,
                message = "Message",
            ),
            onItemClick = {},
            onHistoryItemClicked = {},
            onFabClick = {},
            onRetryButtonClick = {},
            onToolbarPrimaryIconClick = {},
            onRefresh = {},
            snackbarDismissed = {}
        )
    }
}

/**
 * Uses Success with no items, not Notice, so it previews how successState handles an empty list.
 */
@LightDarkPreviews
@Composable
fun BudgetOverviewScreenEmpty() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BudgetOverviewScreen(
            uiState = UiState.Success(
                header = R.string.BUDGETS,
                items = listOf(),
                historyItem = HistoryItem("History", "hint"),
                isRefreshing = false,
                snackbar = null
            ),
            onItemClick = {},
            onHistoryItemClicked = {},
            onFabClick = {},
            onRetryButtonClick = {},
            onToolbarPrimaryIconClick = {},
            onRefresh = {},
            snackbarDismissed = {}
        )
    }
}

/**
 * Returns a single "This week" group whose three items differ in progress fraction, amounts and
 * ProgressTheme, so each theme appears once in the previews.
 */
internal fun getBudgetPreviewList(): List<FrequencyAndBudgetsItem> {
    val budgetWeekly: BudgetItem = BudgetItem(
        "1",
        "Restaurant, cafe & bar",
        R.drawable.rounded_currency_exchange,
        "Weekly limit",
        0.4f,
        "1337 NOK",
        "2337 NOK",
        ProgressTheme.INFO
    )

    val budgetMonthly: BudgetItem = BudgetItem(
        "2",
        "Groceries",
        R.drawable.supermarket,
        "Weekly limit",
        0.1f,
        "2000 NOK",
        "2337 NOK",
        ProgressTheme.WARNING
    )

    val budgetSexy: BudgetItem = BudgetItem(
        "3",
        "Leisure",
        R.drawable.balloons,
        "Weekly limit",
        0.1f,
        "2200 NOK",
        "2000 NOK",
        ProgressTheme.ERROR
    )

    return listOf(
        FrequencyAndBudgetsItem("This week", listOf(budgetWeekly, budgetMonthly, budgetSexy)),
    )
}
//endregion

//region Helper Functions
@Composable
private fun isScrollingUp(listState: LazyListState): Boolean {
    // The baseline position is remembered per listState and starts at the current position. The
    // first evaluation therefore compares equal values and reports scrolling up.
    var firstIndex by remember(listState) { mutableStateOf(listState.firstVisibleItemIndex) }
    var firstOffset by remember(listState) { mutableStateOf(listState.firstVisibleItemScrollOffset) }
    // derivedStateOf re-runs when the list position changes, but readers recompose only when the
    // resulting Boolean flips.
    return remember(listState) {
        derivedStateOf {
            // A change of first visible item decides on its own; moving from item 5 to item 3
            // gives 5 > 3, which is scrolling up.
            if (firstIndex != listState.firstVisibleItemIndex) {
                firstIndex > listState.firstVisibleItemIndex
            } else {
                // Within the same item the offset decides: from 120 to 80 gives true (up), from 80
                // to 120 gives false; an unchanged offset counts as up.
                firstOffset >= listState.firstVisibleItemScrollOffset
            }.also {
                // The current position becomes the new baseline, so each result compares against
                // the previous evaluation rather than the starting position.
                firstIndex = listState.firstVisibleItemIndex
                firstOffset = listState.firstVisibleItemScrollOffset
            }
        }
    }.value
}
//endregion
