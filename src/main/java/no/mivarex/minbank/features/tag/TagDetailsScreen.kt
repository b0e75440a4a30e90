/*
 * Renders a tag details screen driven entirely by a TagState: a scaffold with a top bar, a
 * snackbar host and a pull-to-refresh scrolling body that shows a loading shimmer, the tag info
 * with its delete confirmation dialog, or an error poster. Every user action leaves through a
 * callback, and the composable keeps only scaffold, scroll and pull-refresh UI state, so the
 * caller must supply each new state. Three previews render the success, loading and error cases.
 */
package no.mivarex.minbank.features.tag

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.tetris.library.components.scaffold.Scaffold

/**
 * androidViewBottom is drawn under the loading and success content but not in the error case, and
 * snackbarDismissed fires once the snackbar for state.snackbarMessage closes.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("ComposableLambdaParameterNaming")
@Composable
fun TagDetailsScreen(
    state: TagState,
    androidViewBottom: @Composable () -> Unit,
    backClicked: () -> Unit,
    deleteClicked: () -> Unit,
    editClicked: () -> Unit,
    onDeleteConfirm: () -> Unit,
    onDeleteCancel: () -> Unit,
    snackbarDismissed: () -> Unit,
    onRefresh: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    // Read here rather than inside LaunchedEffect because stringResource is composable and cannot
    // be called from the effect's coroutine.
    val actionLabel = stringResource(R.string.ok)

    // Keyed on the message, so a new message cancels any snackbar still showing and shows the new
    // one. Repeating an equal message does not restart the effect, and null shows nothing.
    LaunchedEffect(state.snackbarMessage) {
        state.snackbarMessage?.let {
            // showSnackbar suspends until the snackbar times out, is swiped away or its action is
            // tapped.
            val result = scaffoldState.snackbarHostState.showSnackbar(
                message = it,
                actionLabel = actionLabel,
                duration = SnackbarDuration.Long,
            )

            // Both outcomes are reported the same way, so tapping OK and letting the snackbar
            // expire look identical to the caller.
            when (result) {
                SnackbarResult.Dismissed -> snackbarDismissed.invoke()
                SnackbarResult.ActionPerformed -> snackbarDismissed.invoke()
            }
        }
    }

    // In the body, pullRefresh sits before verticalScroll so it receives the nested-scroll events
    // from the scrolling box. This lets the pull gesture start even when the content is shorter
    // than the screen.
    Scaffold(
        modifier = Modifier.fillMaxHeight(),
        state = scaffoldState,
        topBar = {
            TagTopAppBar(
                state = state,
                deleteClicked = deleteClicked,
                editClicked = editClicked,
                backClicked = backClicked
            )
        },
        snackbarHost = { SnackbarHost(it) },
        content = { paddingValues ->
            val pullRefreshState =
                rememberPullRefreshState(state.isRefreshing, onRefresh = onRefresh)
            Box(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState())
                    .fillMaxHeight(),
            ) {
                when (state) {
                    is TagState.LoadingState2 -> Column {
                        // The test tags let UI tests tell which of the three branches was
                        // rendered.
                        TagInfoShimmer(Modifier.testTag("loading"))
                        androidViewBottom.invoke()
                    }

                    is TagState.SuccessState -> Column {
                        // The dialog is always composed in the success state, and
                        // showConfirmDialog alone decides whether it appears.
                        ConfirmDeleteDialog(
                            visible = state.showConfirmDialog,
                            tagName = state.tagItem.tag,
                            onDeleteClicked = onDeleteConfirm,
                            onClose = onDeleteCancel
                        )
                        TagInfo(state, Modifier.testTag("success"))
                        androidViewBottom.invoke()
                    }

                    is TagState.ErrorState -> ErrorPoster(
                        "",
                        message = state.errorMessage,
                        modifier = Modifier.testTag("error")
                    )
                }

                // Placed after the content so it draws on top of it, and outside the when so
                // pull-to-refresh also works from the error poster.
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier
                        .testTag("refresh")
                        .align(Alignment.TopCenter),
                )
            }
        }
    )
}

@Preview
@Composable
private fun TagScreenPreview() {
    // Each preview wraps the screen in the theme and passes no-op callbacks, so only the state
    // differs between them.
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        TagDetailsScreen(
            state = TagState.SuccessState("10.000 NOK", app.transactiondetails.tags.TagItem("Tag"), BottomSheetVisibility.HIDDEN, "Tag", false, "#Tag"),
            backClicked = { },
            editClicked = { },
            deleteClicked = { },
            onDeleteConfirm = { },
            onDeleteCancel = { },
            androidViewBottom = {},
            snackbarDismissed = {},
            onRefresh = {}
        )
    }
}

/**
 * Shows the shimmer branch with the bottom view slot left empty.
 */
@Preview
@Composable
private fun TagScreenLoadingPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        TagDetailsScreen(
            state = TagState.LoadingState2("#Tag"),
            backClicked = { },
            editClicked = { },
            deleteClicked = { },
            onDeleteConfirm = { },
            onDeleteCancel = { },
            androidViewBottom = {},
            snackbarDismissed = {},
            onRefresh = {}
        )
    }
}

/**
 * Shows the error poster. The indicator is still present but not refreshing.
 */
@Preview
@Composable
private fun TagScreenErrorPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        TagDetailsScreen(
            state = TagState.ErrorState(
                "Error message",
                "#Tag"
            ),
            backClicked = { },
            editClicked = { },
            deleteClicked = { },
            onDeleteConfirm = { },
            onDeleteCancel = { },
            androidViewBottom = {},
            snackbarDismissed = {},
            onRefresh = {}
        )
    }
}
