/*
 * Holds two stored loading placeholders: one draws two shimmer cells in sequence, the other a
 * single shimmer cell.
 */
package no.mivarex.minbank.features.vehicle.loan.details.composables

import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.cell.CellShimmer

object ComposableSingletonsLoading {

    val loadingListLambda: @Composable () -> Unit = {
        repeat(2) {
            CellShimmer()
        }
    }

    val shimmerLambda: @Composable () -> Unit = {
        CellShimmer()
    }
}
