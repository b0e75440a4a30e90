/*
 * Renders the tag overview as a pull-to-refresh box whose body is picked from the TagState passed
 * in: an error poster with retry, five shimmer placeholder cells, the tag list, or an empty-state
 * prompt. Every action goes out through a callback, so the screen holds no state beyond the
 * remembered pull-refresh state. Each preview below feeds it one fixed state inside the standard
 * theme overlay.
 */
package no.mivarex.minbank.features.tag.overview.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Spacing
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.poster.ErrorPoster
import app.constants2.SlotConstants
import app.tags.TagState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TagOverviewScreen(
    uiState: TagState,
    onTagClicked: (String) -> Unit,
    onRefresh: (showShimmer: Boolean) -> Unit,
    onSearchClicked: () -> Unit,
) {
    // Only a FlagState counts as refreshing, and this flag both drives the pull-refresh state and
    // selects the shimmer branch below.
    val refreshing = uiState is TagState.FlagState
    // A pull gesture asks for a refresh with showShimmer set to true.
    val refreshState = rememberPullRefreshState(
        refreshing, { onRefresh(true) })

    Box(
        modifier = Modifier
            .pullRefresh(refreshState),
    ) {
        // Branches are tried in order and the first match wins; a state matching none renders no
        // body, leaving only the indicator.
        when {
            uiState is TagState.Loading -> {
                // Shown for TagState.Loading; its retry calls onRefresh(false), so this path
                // requests no shimmer.
                ErrorPoster(
                    stringResource(id = SlotConstants.errorTitle),
                    stringResource(SlotConstants.errorRetry),
                    Modifier.testTag("ERROR"),
                    detail = stringResource(SlotConstants.retry),
                    listener = {
                        onRefresh(false)
                    },
                )
            }

            refreshing -> {
                Column(modifier = Modifier.testTag("LOADING")) {
                    // Five placeholder cells stand in for rows while refreshing.
                    repeat(5) {
                        CellShimmer()
                    }
                }
            }

            uiState is TagState.Success -> {
                // TagList reports the clicked item, and only its tag string is passed upward.
                TagList(
                    state = uiState,
                    onTagClicked = { onTagClicked(it.tag) },
                )
            }

            uiState is TagState.IdleState -> {
                EmptyContent(
                    onClick = onSearchClicked,
                    modifier = Modifier.padding(horizontal = Spacing.large),
                )
            }

            else -> {
            }
        }
        // The indicator spins according to uiState.isEnabled and tracks the pull through
        // refreshState; the test tag lets UI tests find it.
        PullRefreshIndicator(
            refreshing = uiState.isEnabled,
            state = refreshState,
            modifier = Modifier
                .testTag("SWIPE_TO_REFRESH")
                .align(Alignment.Center)
        )
    }
}

@Composable
fun TagOverviewLoadingPreview() {
    EufemiaTheme(OverlayType.STANDARD) {
        // A FlagState makes refreshing true, so this renders the shimmer branch.
        TagOverviewScreen(
            uiState = TagState.FlagState(true),
            onTagClicked = {},
            onRefresh = {},
            onSearchClicked = {},
        )
    }
}

@Composable
fun TagOverviewErrorPreview() {
    EufemiaTheme(OverlayType.STANDARD) {
        // A Loading state renders the error poster branch.
        TagOverviewScreen(
            uiState = TagState.Loading.INSTANCE,
            onTagClicked = {},
            onRefresh = {},
            onSearchClicked = {},
        )
    }
}

@Composable
fun TagOverviewEmptyPreview() {
    EufemiaTheme(OverlayType.STANDARD) {
        // An IdleState renders the empty-state prompt.
        TagOverviewScreen(
            uiState = TagState.IdleState.INSTANCE,
            onTagClicked = {},
            onRefresh = {},
            onSearchClicked = {},
        )
    }
}

@Composable
fun TagOverviewSuccessPreview() {
    EufemiaTheme(OverlayType.STANDARD) {
        // Delegates to TagList's own preview instead of building a Success state here.
        TagListPreview()
    }
}
