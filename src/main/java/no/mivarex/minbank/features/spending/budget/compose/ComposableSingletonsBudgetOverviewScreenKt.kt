/*
 * Keeps composable lambdas for the budget overview screen. The first wraps a caller-supplied
 * SnackbarHostState in a SnackbarHost. The other four each render BudgetOverviewScreen in one
 * UiState variant: Success with list items and a history entry, Notice, Error with a message, and
 * Loading. Only uiState differs between those four. Every callback is a no-op, so clicks, refresh,
 * retry and snackbar dismissal do nothing, and all four share the same header string resource.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.minbank.R
import budgets.UiState

internal object ComposableSingletonsBudgetOverviewScreenKt {
    /**
     * The host state comes from the caller, so this lambda keeps no snackbar state of its own.
     */
    val lambda1: @Composable (SnackbarHostState) -> Unit = { state ->
        SnackbarHost(hostState = state)
    }
    /**
     * Success is the only variant given list content, from getBudgetPreviewList, along with a
     * HistoryItem.
     */
    val lambda2: @Composable () -> Unit = {
        BudgetOverviewScreen(
            modifier = Modifier,
            uiState = UiState.Success(header = R.string.budget_overview_title, items = getBudgetPreviewList(), historyItem = HistoryItem("History", "hint")),
            onItemClick = {},
            onHistoryItemClicked = {},
            onFabClick = {},
            onRetryButtonClick = {},
            onToolbarPrimaryIconClick = {},
            snackbarDismissed = {},
            onRefresh = {},
        )
    }
    val lambda3: @Composable () -> Unit = {
        BudgetOverviewScreen(
            modifier = Modifier,
            uiState = UiState.Notice(header = R.string.budget_overview_title),
            onItemClick = {},
            onHistoryItemClicked = {},
            onFabClick = {},
            onRetryButtonClick = {},
            onToolbarPrimaryIconClick = {},
            snackbarDismissed = {},
            onRefresh = {},
        )
    }
    /**
     * Error is the only variant that carries message text next to the header.
     */
    val lambda4: @Composable () -> Unit = {
        BudgetOverviewScreen(
            modifier = Modifier,
            uiState = UiState.Error(header = R.string.budget_overview_title, message = "Message"),
            onItemClick = {},
            onHistoryItemClicked = {},
            onFabClick = {},
            onRetryButtonClick = {},
            onToolbarPrimaryIconClick = {},
            snackbarDismissed = {},
            onRefresh = {},
        )
    }
    val lambda5: @Composable () -> Unit = {
        BudgetOverviewScreen(
            modifier = Modifier,
            uiState = UiState.Loading(header = R.string.budget_overview_title),
            onItemClick = {},
            onHistoryItemClicked = {},
            onFabClick = {},
            onRetryButtonClick = {},
            onToolbarPrimaryIconClick = {},
            snackbarDismissed = {},
            onRefresh = {},
        )
    }
}
