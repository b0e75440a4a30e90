/*
 * Builds the savings overview page as a stateless Compose screen: a scaffold whose collapsing top
 * bar has one settings action, over a lazy list drawn from a SavingsOverviewScreenUiState. The
 * list sections always come in the same order: header, optional chips, the assets section,
 * optional action buttons, the portfolio analytics card, the fund returns section, and then every
 * entry of state.items. Each user action is passed straight to one of the callback parameters, so
 * the screen holds no state of its own apart from scroll position. The preview at the end builds a
 * sample state and a local toggle to try the chip callback.
 */
package no.mivarex.minbank.features.savings.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.core.epoxy.data.ParentType
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ActionButtonsState
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ActionButtonsState.ButtonStyle
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ChipsState
import no.mivarex.minbank.features.savings.overview.components.SavingsOverviewHeader
import no.mivarex.minbank.features.savings.overview.components.SavingsOverviewItem
import no.mivarex.minbank.features.savings.overview.components.savingsActionButtons
import no.mivarex.minbank.features.savings.overview.components.fundReturnsFailure
import no.mivarex.minbank.features.savings.overview.components.fundReturnsHeader
import no.mivarex.minbank.features.savings.overview.components.fundWeeklyReturns
import no.mivarex.minbank.features.savings.overview.components.savingOverviewFailure
import no.mivarex.minbank.features.savings.overview.components.savingsOverviewAssets
import no.mivarex.minbank.features.savings.overview.components.savingsOverviewChips
import no.mivarex.minbank.features.savings.overview.components.savingsOverviewExtras
import no.mivarex.minbank.features.savings.overview.components.savingsPortfolioAnalytics
import no.mivarex.tetris.library.components.appbar.AppBarType
import no.mivarex.tetris.library.components.appbar.TopAppBarCollapsing
import no.mivarex.tetris.library.components.appbar.TopAppBarDefaults
import no.mivarex.tetris.library.components.appbar.ToolbarActionButton
import no.mivarex.tetris.library.components.scaffold.Scaffold

import app.ui.model.IconSpec
import no.mivarex.minbank.R
import phone.ValueHolder
import androidx.compose.material3.ExperimentalMaterial3Api
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavingsOverviewScreen(
    state: SavingsOverviewScreenUiState,
    onSavingsClicked: () -> Unit,
    onOpenAccountClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onPromoCardClicked: () -> Unit,
    onPortfolioAnalyticsCardClicked: () -> Unit,
    onCellItemClicked: (ParentType) -> Unit,
    onLinkClicked: (Int) -> Unit,
    onChipSelected: (Boolean) -> Unit,
) {
    // Remembered so the list's scroll position survives recomposition; it is handed to the
    // LazyColumn below.
    val gridState = rememberLazyListState()
    // The same behavior object is attached to the scaffold through nestedScroll and also passed to
    // the top bar. Both are needed, because the bar only reacts to scroll deltas that reach it
    // through this nested scroll connection.
    val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Read from the theme on every composition; it only decides whether the assets section shows a
    // subtotal.
    val isSbanken = EufemiaTheme.loyaltyProgram == LoyaltyProgram.SBANKEN
    // The scaffold gets screenBackground while the list uses contentBackground, so the two colours
    // can differ between the bar area and the content.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
            .background(color = EufemiaTheme.colors.screenBackground),
        topBar = {
            TopAppBarCollapsing(
                title = stringResource(R.string.savings_overview_heading),
                modifier = Modifier,
                type = AppBarType.STANDARD,
                actions = ValueHolder(
                    listOf(
                        ToolbarActionButton(
                            IconSpec(
                                R.drawable.ic_settings_outlined,
                                stringResource(R.string.action_button_settings)
                            ),
                            onSettingsClicked
                        )
                    )
                ),
                scrollBehavior = topAppBarScrollBehavior,
            )
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(EufemiaTheme.colors.contentBackground),
            contentPadding = innerPadding,
            state = gridState,
        ) {
            // The header is the first item in every state, even while data is loading or has
            // failed.
            item {
                SavingsOverviewHeader()
            }
            // A Visible state renders the chips and reports selection through onChipSelected, and
            // Hidden adds no items at all.
            when (val chipState = state.chipsState) {
                is ChipsState.Visible -> {
                    savingsOverviewChips(
                        chipsState = chipState,
                        onChipSelected = onChipSelected
                    )
                }
                ChipsState.Hidden -> { }
            }
            // Exactly one branch runs per composition. Loading shows the extras section, Failure
            // shows the error, and Empty adds nothing, so the list moves straight on to the
            // buttons.
            when (val assetsState = state.savingsOverviewState) {
                is SavingsOverviewState.Failure -> {
                    savingOverviewFailure(
                        error = assetsState.error,
                    )
                }
                is SavingsOverviewState.Loading -> {
                    savingsOverviewExtras()
                }
                is SavingsOverviewState.Success -> {
                    // showDivider follows isTotalOverviewHidden and showSubTotal follows the theme
                    // check above, so these two flags come from different sources.
                    savingsOverviewAssets(
                        totalAmount = assetsState.totalAmount,
                        assets = assetsState.assets as List<SavingsAsset>,
                        showDivider = state.isTotalOverviewHidden,
                        showSubTotal = isSbanken,
                        onCellItemClicked = onCellItemClicked,
                    )
                }
                is SavingsOverviewState.Empty -> Unit
            }
            // Stored in a local val so the smart cast to Visible can be used inside the if.
            val buttonsState = state.actionButtonsState
            if (buttonsState is ActionButtonsState.Visible) {
                // Only three button styles are mapped: Call and Print open an account, Email goes
                // to savings, and any other style is ignored when tapped.
                savingsActionButtons(
                    scope = this,
                    buttons = buttonsState.buttons,
                    onButtonClicked = { buttonStyle ->
                        when (buttonStyle) {
                            is ButtonStyle.Call, ButtonStyle.Print -> onOpenAccountClicked()
                            is ButtonStyle.Email -> onSavingsClicked()
                            else -> { }
                        }
                    },
                )
            }
            // Added unconditionally, so the analytics card appears whatever state the assets and
            // returns are in.
            savingsPortfolioAnalytics(onPortfolioAnalyticsCardClicked)
            // Loading shows only the returns header and Empty adds nothing. On Success the weekly
            // returns get the same promo callback that the item cards use.
            when (val returnsState = state.fundReturnsState) {
                is FundReturnsState.Failure -> {
                    fundReturnsFailure(error = returnsState.error)
                }
                is FundReturnsState.Loading -> {
                    fundReturnsHeader()
                }
                is FundReturnsState.Success -> {
                    fundWeeklyReturns(
                        weeklyReturns = returnsState.returns,
                        onSpareNavClick = onPromoCardClicked,
                    )
                }
                is FundReturnsState.Empty -> {}
            }
            // No key is given, so items are tracked by their position; reordering state.items
            // recomposes by index rather than by identity.
            items(state.items) { item ->
                SavingsOverviewItem(
                    item = item,
                    onCardPromoClicked = onPromoCardClicked,
                    onLinkClicked = onLinkClicked
                )
            }
        }
    }
}

/**
 * Renders a sample screen in which the chip callback toggles the divider flag, so an interactive
 * preview can exercise that path.
 */
@Preview(showBackground = true)
@Composable
fun SavingsOverviewPreview() {
    // Local toggle that stands in for the view model's isTotalOverviewHidden value.
    val isTotalOverviewHiddenPreview = remember { mutableStateOf(false) }
    // The arguments are positional, in the order used by the copy calls below: parent type, top
    // background flag, title, amount, image, image background and right layout.
    val assetMock = SavingsAsset(
        ParentType.Account,
        false,
        R.string.savings_overview_heading,
        "2000 NOK",
        R.drawable.ic_payment_account,
        android.R.attr.background,
        null
    )
    // The three assets are identical apart from their ParentType. The amounts are fixed strings,
    // so the 6000 NOK total below is not computed from them.
    val assets: List<SavingsAsset> = listOf(
        assetMock,
        assetMock.copy(ParentType.Equities, assetMock.shouldShowTopBackground, assetMock.title, assetMock.amount, assetMock.image, assetMock.imageBackgroundColor, assetMock.rightLayout),
        assetMock.copy(ParentType.Funds, assetMock.shouldShowTopBackground, assetMock.title, assetMock.amount, assetMock.image, assetMock.imageBackgroundColor, assetMock.rightLayout),
    )
    // Starts from empty() and overrides only the chips, the assets and the hidden flag. Because
    // this is built during composition from the toggle's value, each chip tap rebuilds the state.
    val stateMock = SavingsOverviewScreenUiState.empty().copy(
        savingsOverviewState = SavingsOverviewState.Success(
            "6000 NOK",
            assets,
        ),
        chipsState = ChipsState.Visible(
            primaryChipTitle = "Example Bank",
            secondaryChipTitle = "Sample Bank",
            selectedChip = ChipsState.Visible.ChipType.PRIMARY
        ),
        isTotalOverviewHidden = isTotalOverviewHiddenPreview.value
    )
    // The DEFAULT loyalty program makes isSbanken false, so the preview shows no subtotal.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // onChipSelected ignores its Boolean argument and simply flips the local toggle, which
        // changes showDivider on the next recomposition.
        SavingsOverviewScreen(
            state = stateMock,
            onSavingsClicked = { },
            onOpenAccountClicked = { },
            onSettingsClicked = { },
            onPromoCardClicked = { },
            onPortfolioAnalyticsCardClicked = {},
            onCellItemClicked = {},
            onLinkClicked = {},
            onChipSelected = { isTotalOverviewHiddenPreview.value = !isTotalOverviewHiddenPreview.value },
        )
    }
}
