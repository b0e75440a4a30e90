/*
 * Lays out the direct-debit details screen as a full-size scaffold. It has a top app bar and a
 * scrolling content area drawn from UiState. One LazyListState is created here and shared:
 * ScaffoldContent's list moves it, and the top bar reads it. Once the list has scrolled, the bar's
 * elevation animates from 0.dp up to TopBarElevation.scrolled.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details

import no.mivarex.minbank.R as AccessibilityR
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dimensions.TopBarElevation
import no.mivarex.minbank.common.util.hasScrolled
import no.mivarex.minbank.features.payments.agreements.directdebit.details.content.ScaffoldContent
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.minbank.R

@Composable
fun DirectDebitDetailsScreen(
    state: UiState,
    navigateBack: () -> Unit,
    navigateToEditPage: () -> Unit,
) {
    // The list state is created here rather than inside ScaffoldContent so the top bar can react
    // to the list's scroll position.
    val lazyListState = rememberLazyListState()
    // The value is named a height but is passed to TopAppBar as elevation. The animation makes the
    // shadow fade in or out when hasScrolled flips, instead of jumping.
    val topBarHeight by animateDpAsState(
        if (lazyListState.hasScrolled) TopBarElevation.scrolled else 0.dp
    )

    // The scaffold's paddings are applied to the content so it is laid out below the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(
                height = topBarHeight,
                navigateBack = navigateBack
            )
        },
    ) { paddings ->
        ScaffoldContent(
            state = lazyListState,
            modifier = Modifier.padding(paddings),
            uiState = state,
            navigateToEditPage = navigateToEditPage,
        )
    }
}

/**
 * The bar is padded below the status bar and tagged for UI tests. Tapping the back arrow calls the
 * navigateBack callback passed in from the screen.
 */
@Composable
private fun TopBar(
    height: Dp,
    navigateBack: () -> Unit,
) {
    TopAppBar(
        title = stringResource(R.string.bs_list_top_bar_title_payments_agreements_direct_debit_agreements),
        modifier = Modifier.statusBarsPadding().testTag("debit_details_top_app_bar"),
        primaryNavIcon = painterResource(id = R.drawable.ic_arrow_left),
        primaryNavContentDescription = stringResource(AccessibilityR.string.bs_a11y_navigate_back),
        onPrimaryNavClick = navigateBack,
        elevation = height,
    )
}
