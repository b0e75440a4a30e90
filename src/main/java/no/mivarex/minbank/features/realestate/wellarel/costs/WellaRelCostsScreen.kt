/*
 * Renders a costs screen whose body is picked from a CostsState value: shimmer rows while idle, an
 * intro paragraph and a generate-more card once fetched, or an error poster with a retry button on
 * failure. WellaRelCostsScreen builds the scaffold and top bar and passes the scaffold's inner
 * padding to WellaRelCostsContent, which switches on the state inside a single LazyColumn. The
 * screen keeps no state of its own and hands every callback through unchanged, so moving between
 * views needs the caller to pass a new state. Three previews render each state inside the theme
 * with no-op callbacks.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.realestate.wellarel.costs.CostsState.CostsFailedState
import no.mivarex.minbank.features.realestate.wellarel.costs.CostsState.CostsFetchedState
import no.mivarex.minbank.features.realestate.wellarel.costs.CostsState.CostsIdle
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.poster.ErrorPoster

import no.mivarex.minbank.R
import no.mivarex.minbank.R as CommonR

import app.ui.dimens.Dimens

/**
 * Entry composable for the pre-qualification costs screen: a scaffold with a top app bar
 * and the costs content below it.
 */
@Composable
fun WellaRelCostsScreen(
    state: CostsState,
    onNavigationClick: (() -> Unit)?,
    onClickGenerateMore: () -> Unit,
    onRetryClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.fillMaxHeight(),
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.tl_pre_qualification_costs_screen_title),
                modifier = Modifier.statusBarsPadding().testTag("WellaRelCostsTestTags_TOP_APP_BAR"),
                leadingIcon = painterResource(id = R.drawable.eufemia_cross),
                leadingIconContentDescription = stringResource(id = CommonR.string.navigation_icon_description),
                onLeadingIconClick = onNavigationClick
            )
        }
    ) {
        // The lambda parameter is the scaffold's inner padding; using it as the list's content
        // padding keeps the first row from sitting under the top app bar.
        WellaRelCostsContent(
            values = it,
            state = state,
            onClickGenerateMore = onClickGenerateMore,
            onRetryClicked = onRetryClicked
        )
    }
}

@Composable
private fun WellaRelCostsContent(
    values: PaddingValues,
    state: CostsState,
    onClickGenerateMore: () -> Unit,
    onRetryClicked: () -> Unit,
) {
    // Every node tag in this file starts with "WellaRelCostsTestTags_"; any UI test that finds
    // nodes by these strings breaks if one is renamed.
    LazyColumn(
        modifier = Modifier.testTag("WellaRelCostsTestTags_LAZY_COLUMN"),
        contentPadding = values
    ) {
        // This when is a statement, so a state that matches none of the three branches adds no
        // items and leaves the list empty.
        when (state) {
            is CostsIdle -> {
                // The number of placeholder rows is fixed at four, however many rows the loaded
                // content later shows.
                items(count = 4, itemContent = { LoadingItem() })
            }
            is CostsFetchedState -> {
                // Fetched content is two separate list items, so the intro and the card are placed
                // and recycled on their own.
                item {
                    IntroParagraph(
                        state,
                        modifier = Modifier.testTag("WellaRelCostsTestTags_INTRO_PARAGRAPH")
                    )
                }
                item {
                    // Only the card gets padding here, with the Dimens values converted to dp; the
                    // intro paragraph gets none from this call.
                    GenerateMoreCard(
                        Modifier
                            .padding(horizontal = Dimens.INSTANCE.horizontalPadding.dp, vertical = Dimens.INSTANCE.verticalPadding.dp)
                            .testTag("WellaRelCostsTestTags_GENERATE_MORE_CARD"),
                        onClickGenerateMore
                    )
                }
            }
            is CostsFailedState -> {
                item {
                    // Title, message and button text all come from the failed state; the button
                    // only calls onRetryClicked, so the caller must start a new fetch and supply a
                    // new state.
                    ErrorPoster(
                        title = state.errorTitle,
                        subText = state.errorMessage,
                        modifier = Modifier.testTag("WellaRelCostsTestTags_ERROR_POSTER"),
                        buttonText = state.buttonText,
                        buttonClick = onRetryClicked
                    )
                }
            }
        }
    }
}

/**
 * Shared by the idle branch and the public CostsListItem, so both draw the same tagged shimmer
 * cell.
 */
@Composable
private fun LoadingItem() {
    CellShimmer(
        modifier = Modifier.testTag("WellaRelCostsTestTags_CELL_LOADING")
    )
}

/** Written from its caller (costsItemContent, the idle list's item content): a row of the list while it loads. */
@Composable
fun CostsListItem() = LoadingItem()

@Preview
@Composable
fun LoadingPreview() {
    // Every preview uses the standard overlay and the default loyalty program, so other theme
    // variants are not shown.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        WellaRelCostsScreen(
            state = CostsIdle.INSTANCE,
            onNavigationClick = {},
            onClickGenerateMore = {},
            onRetryClicked = {}
        )
    }
}

@Preview
@Composable
fun CostsFetchedPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The fetched state is built from three strings; this preview fills the first two from
        // resources and leaves the third empty.
        WellaRelCostsScreen(
            state = CostsFetchedState(
                stringResource(id = R.string.tl_pre_qualification_costs_intro_paragraph_ok),
                stringResource(id = R.string.tl_pre_qualification_costs_intro_badge_done_text),
                ""
            ),
            onNavigationClick = {},
            onClickGenerateMore = {},
            onRetryClicked = {}
        )
    }
}

@Preview
@Composable
fun CostsFailedPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The arguments go in the order the error branch reads them: title, message, then button
        // text.
        WellaRelCostsScreen(
            state = CostsFailedState(
                stringResource(id = R.string.common_content_no_connection_message),
                stringResource(id = R.string.common_content_try_again_later),
                stringResource(id = R.string.common_content_try_again)
            ),
            onNavigationClick = {},
            onClickGenerateMore = {},
            onRetryClicked = {}
        )
    }
}
