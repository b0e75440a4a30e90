/*
 * Stacks a fixed count of shimmer cells vertically, with no LazyItemScope receiver, so
 * ShimmerLoadingCardItem can pass it as card content.
 */
package no.mivarex.minbank.features.inbox.conversations.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.cell.CellShimmer

// Loading placeholder: three shimmering cells
internal val ShimmerCells: @Composable () -> Unit = {
    Column {
        repeat(3) {
            CellShimmer()
        }
    }
}
