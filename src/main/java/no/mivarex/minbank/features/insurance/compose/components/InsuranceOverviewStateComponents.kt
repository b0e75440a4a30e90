package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.minbank.features.insurance.compose.InsuranceOverviewState
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.divider.Divider

@Composable
private fun LoadingShimmer() {
    CellShimmer(
        modifier = Modifier
            .fillMaxSize()
            .testTag("loading_shimmer_tag"),
    )
}

internal fun LazyListScope.errorState(state: InsuranceOverviewState.ErrorState) {
    items(state.items.value) {
        InsuranceComponent(it)
    }
}

// Shows four shimmer placeholders while loading
internal fun LazyListScope.LoadingItem() {
    // This is a fixed count, not tied to how many items the loaded state will have.
    items(4) {
        LoadingShimmer()
    }
}

internal fun LazyListScope.successState(state: InsuranceOverviewState.SuccessState) {
    items(state.items.value) {
        InsuranceComponent(it)

        // A divider is drawn after every item, including the last. errorState lists its items with
        // no dividers.
        Divider()
    }
}
