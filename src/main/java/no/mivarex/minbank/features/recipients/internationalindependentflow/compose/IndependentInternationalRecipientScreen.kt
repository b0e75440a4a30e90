/*
 * Renders a list of international recipients with a search bar, pull-to-refresh, a top bar whose
 * elevation animates and a floating action button. All data arrives in IntRecipientState and every
 * user action goes back out through callbacks, so the screen keeps only UI-local state: scroll
 * position, FAB visibility and scaffold state. One LazyListState is created at the top and shared
 * with ScaffoldContent, the elevation animation, the scroll-to-top effect and the FAB visibility
 * logic, so they all observe the same scroll. Scroll-to-top is a handshake: the state raises a
 * flag, the effect scrolls, then scrollToTopFinished lets the caller clear it.
 */
package no.mivarex.minbank.features.recipients.internationalindependentflow.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import view.styles.ViewStyles

import elevation.Elevation

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.hasScrolled
import no.mivarex.minbank.features.recipients.RecipientItem
import no.mivarex.minbank.features.recipients.content.ShowHideFabOnScroll
import no.mivarex.minbank.features.recipients.content.SearchBar
import no.mivarex.minbank.features.recipients.content.recipientsListContent
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.FabVariant
import no.mivarex.tetris.library.components.scaffold.ScaffoldFab
import no.mivarex.tetris.library.components.scaffold.rememberFabState
import no.mivarex.tetris.library.util.SnackbarScaffoldEffect

import app.recipients.ui.RecipientsListState

import recipientlist.IntRecipientState

@Composable
fun IndependentInternationalRecipientScreen(
    recipientsState: IntRecipientState,
    navigateBack: () -> Unit,
    onSnackbarDismissed: () -> Unit,
    navigateToNewInternationalRecipient: () -> Unit,
    onRefresh: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    scrollToTopFinished: () -> Unit
) {

    // Tapping the FAB (onToggle) opens the new international recipient flow. The params come from
    // getFab, which reads a string resource and so must run during composition.
    val fab =
        rememberFabState(
            params = getFab(),
            onToggle = navigateToNewInternationalRecipient
        )

    val listState = rememberLazyListState()

    // Elevation animates from 0.dp to Elevation.raised once hasScrolled is true on the shared list
    // state, so the bar casts a shadow only while content has moved under it.
    val topBarElevation by animateDpAsState(
        targetValue = when (listState.hasScrolled) {
            true -> Elevation.raised
            else -> 0.dp
        }, label = ""
    )

    // Brings the list back to its first item on request and reports when done.
    LaunchedEffect(recipientsState.scrollToTop) {
        // The effect is keyed on the flag, so it restarts on every change. This check skips the
        // run when the flag flips back to false after the caller handles scrollToTopFinished.
        if (recipientsState.scrollToTop) {
            // scrollToItem suspends and jumps without animation, so scrollToTopFinished is only
            // reached after the jump completes. If the coroutine is cancelled first, the callback
            // is never called.
            listState.scrollToItem(0)
            scrollToTopFinished()
        }
    }

    // Starts visible. ShowHideFabOnScroll gets both the shared list state and this mutable state,
    // and its value drives ScaffoldFab's visible argument.
    val isFabVisible = remember { mutableStateOf(true) }
    ShowHideFabOnScroll(listState, isFabVisible)

    val scaffoldState = rememberScaffoldState()
    // Shows whatever snackbarUiState holds through the scaffold and reports dismissal through
    // onSnackbarDismissed.
    SnackbarScaffoldEffect<Any?>(
        scaffoldState = scaffoldState,
        snackbarUiState = recipientsState.snackbarUiState,
        onDismissed = onSnackbarDismissed,
    )

    ScaffoldFab(
        fab.params,
        Modifier.fillMaxWidth(),
        scaffoldState,
        visible = isFabVisible.value,
        fabState = fab,
        topBar = {
            TopBar(navigateBack, topBarElevation)
        },
        bottomBar = {}
    ) {
        // The screen's listState is passed explicitly. Relying on the parameter default would
        // create a separate state and cut the elevation, FAB and scroll-to-top logic off from the
        // real list.
        ScaffoldContent(
            recipientsState = recipientsState,
            onRefresh = onRefresh,
            onSearchTextChanged = onSearchTextChanged,
            listState = listState
        )
    }
}

@Composable
private fun getFab(): FabVariant.SingleIconFab {
    // Only the content description is named here. It comes from a string resource, which is why
    // this helper is marked @Composable.
    return FabVariant.SingleIconFab(
        emptyList(),
        true,
        contentDescription = stringResource(id = SlotConstants.newRecipientFabLabel),
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ScaffoldContent(
    recipientsState: IntRecipientState,
    onRefresh: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    // Refresh state mirrors isRefreshing from the caller. A pull calls onRefresh, and the spinner
    // stays until the state reports false.
    val refreshState = rememberPullRefreshState(recipientsState.isRefreshing, { onRefresh() })

    // The pullRefresh modifier sits on the Box, not the list, so it receives the nested scroll
    // from the LazyColumn. The caller's modifier goes to the LazyColumn instead.
    Box(
        modifier = Modifier.pullRefresh(refreshState),
        contentAlignment = Alignment.TopCenter
    ) {
        // The 100.dp bottom padding leaves empty space after the last row, so the final rows can
        // scroll clear of anything overlaying the screen bottom.
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(bottom = 100.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The search bar is item 0, so it scrolls with the list and is where scroll-to-top
            // lands.
            item {
                SearchBar(
                    Modifier.testTag("independent_recipients_search_bar"),
                    darkTheme = true,
                    searchText = recipientsState.searchText,
                    onSearchTextChanged = onSearchTextChanged,
                )
            }

            // Appends the recipient rows, or the content for the internationalRecipientsHeader
            // resource, as further items of the same LazyColumn.
            recipientsListContent(
                recipientsListState = recipientsState.recipientsListState,
                searchText = recipientsState.searchText,
                emptyRes = SlotConstants.internationalRecipientsHeader,
                onRefresh = onRefresh,
            )
        }

        // It is declared after the LazyColumn so it draws on top, pinned to the top center.
        PullRefreshIndicator(
            refreshing = recipientsState.isRefreshing,
            state = refreshState,
            modifier = Modifier
                .testTag("independent_recipient_refresh_indicator")
                .align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun TopBar(
    navigateBack: () -> Unit,
    topBarElevation: Dp,
) {
    // statusBarsPadding keeps the bar below the system status bar. The elevation is the animated
    // value from the screen.
    TopAppBar(
        stringResource(id = SlotConstants.internationalRecipientsTitle),
        Modifier
            .statusBarsPadding()
            .testTag("independent_recipient_top_bar"),
        primaryNavIcon = painterResource(id = AttributeIdsF.navigationIcon),
        primaryNavContentDescription = stringResource(id = ViewStyles.primaryTint),
        backgroundColor = EufemiaTheme.colors.topBarBackground,
        elevation = topBarElevation,
        onPrimaryNavClick = navigateBack,
    )
}

@Preview
@Composable
private fun RecipientsManagementScreenPreview(list: List<RecipientItem>) {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // Both lists given to RecipientsListItems are the preview's list parameter. The search
        // text is empty and no refresh is shown.
        val recipientsState = IntRecipientState(
            recipientsListState = RecipientsListState.RecipientsListItems(
                list,
                list
            ),
            searchText = "",
            isRefreshing = false
        )

        IndependentInternationalRecipientScreen(
            recipientsState = recipientsState,
            navigateBack = {},
            onSnackbarDismissed = {},
            navigateToNewInternationalRecipient = {},
            onRefresh = {},
            onSearchTextChanged = { _ -> },
            scrollToTopFinished = {}
        )
    }
}
