package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.cell.CellShimmer

/**
 * Both lambdas render the same shimmer; as object properties each is created only once.
 */
object ComposableSingletonsLoadingKt {
  val loadingPlaceholder: @Composable LazyItemScope.() -> Unit = {
    CellShimmer()
  }
  val shimmerCell: @Composable LazyItemScope.() -> Unit = {
    CellShimmer()
  }
}
