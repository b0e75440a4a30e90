/*
 * Shows a horizontally centered progress indicator as one row of a lazy list. Loading is an
 * extension on LazyItemScope, so it can only be called inside a lazy list item block. The preview
 * hosts it in a LazyColumn under EufemiaTheme.
 */
package no.mivarex.features.openaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithLoading

@Composable
fun LazyItemScope.Loading() {
    Column(
        modifier = Modifier.fillParentMaxWidth().testTag("open_account_loading_container"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProgressCircleWithLoading()
    }
}

@Composable
@Preview
private fun LoadingPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        LazyColumn {
            // The item block supplies the LazyItemScope receiver that Loading needs.
            item {
                Loading()
            }
        }
    }
}
