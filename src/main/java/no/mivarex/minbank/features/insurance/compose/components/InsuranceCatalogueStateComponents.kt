/*
 * Adds the rows of the insurance catalogue list to a LazyListScope for the loading, error and
 * success states of InsuranceOverviewState. Loading shows placeholder shimmer cells. Error and
 * success both render state.items.value through InsuranceComponent. Only success forwards a click
 * callback.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.minbank.features.insurance.compose.InsuranceOverviewState
import no.mivarex.minbank.models.aws.InsuranceAuthType
import no.mivarex.tetris.library.components.cell.CellShimmer

/**
 * A full-width shimmer cell; the test tag lets UI tests find the loading placeholder.
 */
@Composable
internal fun InsuranceCatalogueLoadingShimmer() {
    CellShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("loading_shimmer_tag")
    )
}

/**
 * No onClick is passed, so InsuranceComponent's default for that parameter applies; each item must
 * be an InsuranceListItem or the cast throws.
 */
fun LazyListScope.catalogueErrorState(state: InsuranceOverviewState.ErrorState) {
    items(state.items.value) { item ->
        InsuranceComponent(item = item as InsuranceListItem)
    }
}

// Four shimmer rows are shown while the catalogue loads
fun LazyListScope.CatalogueLoadingState() {
    items(4) {
        InsuranceCatalogueLoadingShimmer()
    }
}

/**
 * Every item gets the same onClick, which receives the auth type and SSO URL of the tapped item.
 */
fun LazyListScope.catalogueSuccessState(
    state: InsuranceOverviewState.SuccessState,
    onClick: (authType: InsuranceAuthType, ssoUrl: String) -> Unit
) {
    items(
        items = state.items.value,
    ) { item ->
        InsuranceComponent(item = item as InsuranceListItem, onClick = onClick)
    }
}
