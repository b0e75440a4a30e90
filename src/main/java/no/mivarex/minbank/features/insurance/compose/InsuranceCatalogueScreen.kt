/*
 * Draws the insurance catalogue page as a scaffold with a top app bar and one scrolling list. The
 * list always opens with a heading and an intro text. The rest of the list follows the given
 * InsuranceOverviewState: loading, error or success each go to a matching builder from the
 * components package. Taps on the toolbar icon go to onToolbarPrimaryIconClick, and taps on
 * catalogue cards go to onCardClick with an auth type and a string, so the caller owns all
 * navigation and state.
 */
package no.mivarex.minbank.features.insurance.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.insurance.compose.components.CatalogueLoadingState
import no.mivarex.minbank.features.insurance.compose.components.catalogueErrorState
import no.mivarex.minbank.features.insurance.compose.components.catalogueSuccessState
import no.mivarex.minbank.models.aws.InsuranceAuthType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import view.styles.ViewStyles

/**
 * The screen keeps no state of its own, so it redraws whenever the caller passes a new state. The
 * modifier applies only to the outer Scaffold.
 */
@Composable
fun InsuranceCatalogueScreen(
    modifier: Modifier = Modifier,
    state: InsuranceOverviewState,
    onCardClick: (InsuranceAuthType, String) -> Unit,
    onToolbarPrimaryIconClick: () -> Unit,
) {
    // The padding the Scaffold computes is passed on as `it` to the LazyColumn's contentPadding,
    // so the first row starts below the top bar instead of under it.
    Scaffold(
        modifier =
            modifier
                .fillMaxWidth(),
        topBar = {
            TopAppBar(
                title = stringResource(SlotConstants.CatalogueTitleRes),
                modifier =
                    Modifier
                        .statusBarsPadding()
                        .testTag("header_tag"),
                primaryNavIcon = painterResource(AttributeIdsF.ToolbarIconRes),
                primaryNavContentDescription = stringResource(ViewStyles.primaryTint),
                onPrimaryNavClick = onToolbarPrimaryIconClick,
            )
        },
        content = {
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(color = EufemiaTheme.colors.surface),
                contentPadding = it,
            ) {
                // The heading and intro share one list item, so they scroll as one block and show
                // in every state, including loading and error.
                item {
                    Text(
                        text = stringResource(SlotConstants.CompleteRes),
                        style = EufemiaTheme.typography.headline2,
                        modifier =
                            Modifier
                                .padding(horizontal = 20.dp),
                    )
                    // The padding is chained as bottom 16dp and top 8dp, then 20dp on each side,
                    // so the intro lines up with the heading's 20dp side margins.
                    Text(
                        text = stringResource(SlotConstants.ReviewRes),
                        style = EufemiaTheme.typography.body2,
                        modifier =
                            Modifier
                                .padding(bottom = 16.dp, top = 8.dp)
                                .padding(horizontal = 20.dp),
                    )
                }
                // This check covers all three states. LoadingState is matched by equality because
                // it carries no data, while the other two are matched by type so their item lists
                // can be passed on.
                when (state) {
                    InsuranceOverviewState.LoadingState -> CatalogueLoadingState()
                    is InsuranceOverviewState.ErrorState -> catalogueErrorState(state)
                    is InsuranceOverviewState.SuccessState -> catalogueSuccessState(state, onCardClick)
                }
            }
        },
    )
}
