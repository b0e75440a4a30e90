/*
 * Placeholder row shown for the insurance overview list while it loads.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import no.mivarex.tetris.library.components.divider.Divider

/**
 * Every index draws the same shimmer with a divider beneath.
 */
val InsuranceOverviewStateLambda: @Composable LazyItemScope.(Int) -> Unit = {
    InsuranceLoadingShimmer()
    Divider()
}
