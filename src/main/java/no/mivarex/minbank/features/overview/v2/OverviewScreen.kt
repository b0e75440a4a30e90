/*
 * Lays out the overview as a scaffold with a top bar and a pull-to-refresh list. OverviewScreen is
 * the public entry and forwards to the private OverviewContent. A pull gesture on the LazyColumn
 * calls onRefresh, which the fragment wires to the view model. The indicator reads the same
 * pull-refresh state, so it follows the drag.
 */
package no.mivarex.minbank.features.overview.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.flow.CommonUiEvent
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.scaffold.Scaffold

/**
 * A thin wrapper that passes both arguments by name, so the different parameter order of the two
 * functions does not matter.
 */
@Composable
fun OverviewScreen(
    onRefresh: () -> Unit,
    commonUiEvent: CommonUiEvent,
) {
    OverviewContent(
        onRefresh = onRefresh,
        commonUiEvent = commonUiEvent
    )
}

/**
 * The opt-in is needed because the compose-material pullRefresh APIs are marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun OverviewContent(
    commonUiEvent: CommonUiEvent,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { OverviewScreenTopBar() },
        content = { contentPadding ->
            Box(modifier = Modifier.padding(contentPadding)) {
                // remember keeps this state across recompositions; because refreshing is always
                // false, the indicator shows only while the user drags.
                val pullRefreshState = rememberPullRefreshState(
                    refreshing = false,
                    onRefresh = onRefresh
                )
                // The pullRefresh modifier feeds over-scroll at the top of the list into
                // pullRefreshState, and releasing past the threshold fires onRefresh.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState),
                    contentPadding = PaddingValues(Dimens.INSTANCE.small.dp),
                    verticalArrangement = Arrangement.spacedBy(
                        Dimens.INSTANCE.small.dp
                    )
                ) {
                    // No items
                }

                // It is drawn after the list inside the Box, so it sits on top, centred at the top
                // edge; the test tag lets UI tests find it.
                PullRefreshIndicator(
                    refreshing = false,
                    state = pullRefreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .testTag("overview_screen_ptr_indicator")
                )
            }
        }
    )
}
