/*
 * Renders the recipients management screen: a scaffold with a top app bar, a floating action
 * button for adding domestic or international recipients, a snackbar host and a pull-to-refresh
 * list. Everything shown comes from the RecipientListUiState passed in, and every user action
 * leaves through a callback parameter. The screen itself keeps only scroll position, fab
 * visibility and scaffold state. One LazyListState ties the list to the top bar elevation, the fab
 * show/hide behaviour and the scroll-to-top request, which is reported back through
 * scrollToTopFinished. The list body depends on the add-recipient form state: a spinner, a single
 * add-recipient cell, or the type chips followed by the recipient list.
 */
package no.mivarex.minbank.features.recipients.content

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHost
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.animatedItem
import no.mivarex.minbank.common.util.hasScrolled
import no.mivarex.minbank.features.recipients.RecipientItem
import no.mivarex.minbank.features.recipients.getTitleResource
import no.mivarex.minbank.features.recipients.getTopBarBackground
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.RecipientType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.scaffold.FabVariant.FabMenuItem
import no.mivarex.tetris.library.components.scaffold.FabVariant.SingleIconFab
import no.mivarex.tetris.library.components.scaffold.ScaffoldFab
import no.mivarex.tetris.library.components.scaffold.rememberFabState
import no.mivarex.tetris.library.util.SnackbarScaffoldEffect
import app.constants2.AttributeIdsF
import app.constants2.StringIds
import elevation.Elevation
import app.ui.model.IconSpec
import app.ui.dimens.Spacing
import view.styles.ViewStyles
import app.recipients.ui.RecipientDetailsState
import app.recipients.ui.RecipientListUiState
import recipientsui.RecipientsAction
import app.recipients.ui.RecipientsListState

/**
 * Shows one tappable cell that passes the recipient held by the given Visible state to onClick.
 * The value comes from the state this composition received, so a recomposition with a new Visible
 * state changes what a later tap sends.
 */
@Composable
private fun AddRecipientForm(
    onClick: (RecipientDto) -> Unit,
    state: RecipientDetailsState.Visible,
) {
    Column(modifier = Modifier.padding(Spacing.medium)) {
        Cell(
            CellSlot.IconSlot(
                IconSpec(AttributeIdsF.addRecipient, null, EufemiaTheme.colors.accent),
            ),
            CenterSlot.TitleOnly(stringResource(id = StringIds.addRecipient)),
            CellItem.Navigation(),
        ) {
            onClick(state.recipient)
        }
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun RecipientsManagementScreen(
    uiState: RecipientListUiState,
    navigateBack: () -> Unit,
    onSnackbarActionPerformed: (RecipientsAction) -> Unit,
    onSnackbarDismissed: () -> Unit,
    navigateToNewDomesticRecipient: () -> Unit,
    navigateToNewInternationalRecipient: () -> Unit,
    onRecipientTypeChanged: (RecipientType) -> Unit,
    onRefresh: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onAddRecipientClick: (RecipientDto) -> Unit,
    scrollToTopFinished: () -> Unit,
) {
    // The fab is rebuilt from uiState on every recomposition, so its menu items follow
    // fabItemsEnabled without any local state.
    val fab = getFab(
        uiState = uiState,
        onAddRecipient = navigateToNewDomesticRecipient,
        onAddInternationalRecipient = navigateToNewInternationalRecipient,
    )
    // Without menu items the fab itself opens the new domestic recipient flow
    val fabState =
        rememberFabState(fab, navigateToNewDomesticRecipient.takeIf { !uiState.fabItemsEnabled })

    // The list state is created here rather than left to ScaffoldContent's default. That way the
    // top bar elevation, the fab visibility and the scroll-to-top effect all read the same scroll
    // position as the list.
    val lazyListState = rememberLazyListState()
    // The top bar gets an elevation once the list has been scrolled
    val topPadding by animateDpAsState(
        targetValue = if (lazyListState.hasScrolled) Elevation.small else 0.dp,
        label = "",
    )

    // The effect is keyed on the flag, so it relaunches only when scrollToTop changes. Calling
    // scrollToTopFinished after the jump lets the owner reset the flag. If the flag stayed true, a
    // second request would not change the key and would not scroll.
    LaunchedEffect(uiState.scrollToTop) {
        if (uiState.scrollToTop) {
            lazyListState.scrollToItem(0)
            scrollToTopFinished()
        }
    }

    // This is remembered so visibility survives recomposition. ShowHideFabOnScroll gets both this
    // holder and the list state, and ScaffoldFab reads the value for its visible flag.
    val showFab = remember { mutableStateOf(true) }
    ShowHideFabOnScroll(lazyListState, showFab)
    val scaffoldState = rememberScaffoldState()

    // It receives the same scaffoldState that is later handed to ScaffoldFab. Snackbars driven by
    // uiState.snackbarUiState therefore go through that scaffold's SnackbarHost, and their dismiss
    // or action outcome goes to the matching callback.
    SnackbarScaffoldEffect(
        scaffoldState = scaffoldState,
        snackbarUiState = uiState.snackbarUiState,
        onDismissed = onSnackbarDismissed,
        onActionPerformed = onSnackbarActionPerformed,
    )

    // The content lambda ignores the inner padding the scaffold supplies.
    ScaffoldFab(
        fab = fab,
        modifier = Modifier.fillMaxWidth(),
        scaffoldState = scaffoldState,
        visible = showFab.value,
        fabState = fabState,
        topBar = {
            TopBar(
                startingPayment = uiState.startingPayment,
                navigateBack = navigateBack,
                topPadding = topPadding,
            )
        },
        snackBarHost = { SnackbarHost(it) },
        content = { _ ->
            ScaffoldContent(
                uiState = uiState,
                onRefresh = onRefresh,
                onRecipientTypeChanged = onRecipientTypeChanged,
                onSearchTextChanged = onSearchTextChanged,
                onAddRecipientClick = onAddRecipientClick,
                state = lazyListState,
            )
        },
    )
}

/**
 * Sample state for the preview: the form is Idle and chips are enabled, so the chips and list
 * branch renders. fabItemsEnabled is true, so the fab carries the two-item menu. The same sample
 * list is passed twice to RecipientsListItems.
 */
@Preview(showBackground = true)
@Composable
private fun RecipientsManagementScreenPreview(
    recipients: List<RecipientItem>,
) {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        RecipientsManagementScreen(
            uiState =
                RecipientListUiState(
                    startingPayment = false,
                    recipientTypeChipsShown = true,
                    fabItemsEnabled = true,
                    refreshing = false,
                    selectedRecipientType = RecipientType.DOMESTIC,
                    recipientsListState =
                        RecipientsListState.RecipientsListItems(
                            recipients,
                            recipients,
                        ),
                    searchText = "",
                    addRecipientFormState = RecipientDetailsState.Idle.INSTANCE,
                ),
            navigateBack = {},
            onSnackbarActionPerformed = {},
            onSnackbarDismissed = {},
            navigateToNewDomesticRecipient = {},
            navigateToNewInternationalRecipient = {},
            onRecipientTypeChanged = {},
            onRefresh = {},
            onSearchTextChanged = {},
            onAddRecipientClick = {},
            scrollToTopFinished = {},
        )
    }
}

/**
 * Lays out the scrollable body and its pull-to-refresh indicator. The modifier parameter is
 * applied to the LazyColumn, not to the outer Box.
 */
@Composable
@ExperimentalMaterialApi
private fun ScaffoldContent(
    uiState: RecipientListUiState,
    onRefresh: () -> Unit,
    onRecipientTypeChanged: (RecipientType) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onAddRecipientClick: (RecipientDto) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
) {
    // The gesture calls onRefresh, but the indicator keeps spinning only while uiState.refreshing
    // is true. The caller must flip that flag back to false to end the refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.refreshing,
        onRefresh = onRefresh,
    )

    // The Box carries the pullRefresh modifier so it can pick up nested scroll from the
    // LazyColumn, and so the indicator can be overlaid at the top centre.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState),
    ) {
        // A 100 dp bottom content padding lets the last item scroll that far above the bottom
        // edge.
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = PaddingValues(bottom = 100.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // The search bar is the first item whatever the form state; startingPayment decides
            // its darkTheme flag.
            item {
                SearchBar(
                    darkTheme = uiState.startingPayment,
                    searchText = uiState.searchText,
                    onSearchTextChanged = onSearchTextChanged,
                )
            }

            // Only one of the three form states adds content after the search bar. Dismissed shows
            // a spinner, Visible shows the single add cell, and Idle shows the chips and the list.
            when (val addRecipientUistate = uiState.addRecipientFormState) {
                RecipientDetailsState.Dismissed.INSTANCE -> {
                    item {
                        CircularProgressIndicator()
                    }
                }

                is RecipientDetailsState.Visible -> {
                    item {
                        AddRecipientForm(
                            onClick = onAddRecipientClick,
                            state = addRecipientUistate,
                        )
                    }
                }

                // Idle is the only branch that renders the recipient list itself.
                RecipientDetailsState.Idle.INSTANCE -> {
                    // Chips need both the chips flag and a list state of RecipientsListItems; in
                    // any other list state they are skipped, but the list content below still
                    // renders.
                    if (uiState.recipientTypeChipsShown) {
                        if (uiState.recipientsListState is RecipientsListState.RecipientsListItems) {
                            // Chips are only shown while no search text is entered
                            animatedItem(uiState.searchText.isEmpty()) {
                                RecipientTypeChips(
                                    type = uiState.selectedRecipientType,
                                    onRecipientTypeChanged = onRecipientTypeChanged,
                                )
                            }
                        }
                    }
                    // The list gets the search text, a title string chosen from the selected type,
                    // the list state and onRefresh.
                    recipientsListContent(
                        uiState.searchText,
                        getRecipientTypeStringRes(uiState.selectedRecipientType),
                        uiState.recipientsListState,
                        onRefresh,
                    )
                }
            }
        }
        // It is declared after the LazyColumn, so it draws above the list items.
        PullRefreshIndicator(
            refreshing = uiState.refreshing,
            state = pullRefreshState,
            modifier = Modifier
                .testTag("recipient_list_refresh_indicator")
                .align(Alignment.TopCenter),
        )
    }
}

/**
 * Title, background colour and elevation come from the caller. The elevation is the animated
 * value, between 0 dp and Elevation.small.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun TopBar(
    startingPayment: Boolean,
    navigateBack: () -> Unit,
    topPadding: Dp
) {
    // Both the background colour and the title resource switch on startingPayment, so the bar's
    // appearance follows the payment flow flag.
    val topBarBackgroundColor: Color = getTopBarBackground(startingPayment)
    TopAppBar(
        title = stringResource(id = getTitleResource(startingPayment)),
        modifier = Modifier
            .safeDrawingPadding()
            .testTag("recipient_list_top_bar"),
        primaryNavIcon = painterResource(AttributeIdsF.back),
        primaryNavContentDescription = stringResource(id = ViewStyles.primaryTint),
        backgroundColor = topBarBackgroundColor,
        elevation = topPadding,
        onPrimaryNavClick = navigateBack,
    )
}

/**
 * This is composable because stringResource can only be read during composition. When
 * fabItemsEnabled is false, children is empty.
 */
@Composable
private fun getFab(
    uiState: RecipientListUiState,
    onAddRecipient: () -> Unit,
    onAddInternationalRecipient: () -> Unit,
): SingleIconFab {
    // The fab is always large and always has the same "add" content description. Only its children
    // list changes with the flag.
    return SingleIconFab(
        children = when (uiState.fabItemsEnabled) {
            true ->
                listOf(
                    FabMenuItem(
                        title = stringResource(id = StringIds.domestic),
                        icon = IconSpec(AttributeIdsF.domesticRecipient, null),
                        onClick = onAddRecipient,
                    ),
                    FabMenuItem(
                        title = stringResource(id = StringIds.international),
                        icon = IconSpec(AttributeIdsF.internationalRecipient, null),
                        onClick = onAddInternationalRecipient,
                    ),
                )

            else ->
                emptyList()
        },
        large = true,
        contentDescription = stringResource(id = StringIds.add),
    )
}

/**
 * Maps the selected type to its list heading string. The when has no else branch, so a new
 * RecipientType value makes this expression fail to compile until it gets a string.
 */
private fun getRecipientTypeStringRes(selectedRecipientsType: RecipientType): Int =
    when (selectedRecipientsType) {
        RecipientType.DOMESTIC -> StringIds.domesticRecipients
        RecipientType.INTERNATIONAL -> StringIds.internationalRecipients
    }
