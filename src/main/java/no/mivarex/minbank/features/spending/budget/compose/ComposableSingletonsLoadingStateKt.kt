/*
 * Holds lazy-list content for the loading state: a header item showing a loading title, and an
 * indexed item that draws a shimmer row with a divider under it.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.divider.Divider

internal object ComposableSingletonsLoadingStateKt {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        FrequencyTitle(title = stringResource(id = R.string.budget_loading_title))
    }
    /**
     * Every index draws the same shimmer row, filling its space and tagged "loadingTag" for UI
     * tests, followed by a Divider.
     */
    val lambda2: @Composable LazyItemScope.(Int) -> Unit = {
        BudgetRowShimmer(
            modifier = Modifier
                .fillMaxSize()
                .testTag("loadingTag")
        )
        Divider()
    }
}
