/*
 * Supplies the lazy-list content for each insurance overview state: four shimmer placeholders
 * while loading, and the state's entries otherwise, each rendered through InsuranceComponent.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.minbank.features.insurance.compose.InsuranceOverviewState
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.divider.Divider

@Composable
internal fun InsuranceLoadingShimmer() {
    CellShimmer(
        modifier = Modifier
            .fillMaxSize()
            .testTag("loading_shimmer_tag"),
    )
}

internal fun LazyListScope.ErrorStateItems(state: InsuranceOverviewState.ErrorState) {
    // Each element of the current items value is cast to InsuranceListItem, which throws if an
    // element is of another type.
    items(state.items.value) {
        InsuranceComponent(it as InsuranceListItem)
    }
}

// Shows four shimmer placeholders while loading
internal fun LazyListScope.LoadingItem() {
    items(4) {
        InsuranceLoadingShimmer()
    }
}

internal fun LazyListScope.SuccessStateItems(state: InsuranceOverviewState.SuccessState) {
    items(state.items.value) {
        InsuranceComponent(it as InsuranceListItem)

        // Unlike the error state, every success entry, including the last one, is followed by a
        // divider.
        Divider()
    }
}
