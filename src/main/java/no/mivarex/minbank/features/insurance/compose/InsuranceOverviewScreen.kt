/*
 * Draws the overview as a scaffold with a top bar and a lazy list whose content depends on the
 * given state. Clicks on the bar's navigation icon are passed straight to the caller. The list
 * always starts with a 16dp spacer, then adds loading, success or error items depending on which
 * state subtype arrives. The screen holds no state of its own, so recomposing with a new state
 * object replaces the list content.
 */
package no.mivarex.minbank.features.insurance.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.insurance.compose.components.ErrorStateItems
import no.mivarex.minbank.features.insurance.compose.components.LoadingItem
import no.mivarex.minbank.features.insurance.compose.components.SuccessStateItems
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import resources.Drawables
import resources.Strings
import shared.SharedStrings

@Composable
fun InsuranceOverviewScreen(
    modifier: Modifier = Modifier,
    state: InsuranceOverviewState,
    onToolbarPrimaryIconClick: () -> Unit,
) {
    // fillMaxHeight is chained onto the caller's modifier, so any size or padding the caller sets
    // is applied first.
    Scaffold(
        modifier = modifier.fillMaxHeight(),
        topBar = {
            TopAppBar(
                title = stringResource(Strings.title),
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("header_tag"),
                primaryNavIcon = painterResource(id = Drawables.navigationIcon),
                primaryNavContentDescription = stringResource(id = SharedStrings.primaryTint),
                onPrimaryNavClick = onToolbarPrimaryIconClick
            )
        }
    ) { paddingValues ->
        val backgroundColor = EufemiaTheme.colors.background

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            contentPadding = paddingValues,
        ) {
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The when covers every subtype of the sealed state class. Adding a new subtype stops
            // compilation until it is handled here. Each branch's items are added inside the
            // list's scope, after the spacer.
            when (state) {
                is InsuranceOverviewState.LoadingState -> {
                    LoadingItem()
                }

                is InsuranceOverviewState.SuccessState -> {
                    SuccessStateItems(state)
                }

                is InsuranceOverviewState.ErrorState -> {
                    ErrorStateItems(state)
                }
            }
        }
    }
}
