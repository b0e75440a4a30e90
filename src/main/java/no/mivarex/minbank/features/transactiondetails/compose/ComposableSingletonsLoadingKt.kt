package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import no.mivarex.minbank.common.compose.topheader.TopHeaderLoading
import no.mivarex.tetris.library.components.cell.CellShimmer

/**
 * loadingPlaceholder and shimmerCell render the same shimmer; as object properties each is
 * created only once.
 */
object ComposableSingletonsLoadingKt {
  val loadingPlaceholder: @Composable LazyItemScope.() -> Unit = {
    CellShimmer()
  }
  val shimmerCell: @Composable LazyItemScope.() -> Unit = {
    CellShimmer()
  }

  /**
   * Lazy-list item that shows only the loading top header and takes no data.
   */
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    TopHeaderLoading()
  }
}
