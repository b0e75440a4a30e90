/*
 * Holds a lazy-list item lambda that draws a loading placeholder: a tagged column of shimmer
 * cells.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.tetris.library.components.cell.CellWithRightIconShimmer

/** Loading placeholder shown while the details are being fetched. */
object ComposableSingletonsScaffoldContentKt {
    /**
     * The column's test tag lets UI tests find the placeholder as a single node.
     */
    var shimmerColumn: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.testTag("debit_details_shimmer")) {
            // Six full-width shimmer cells; the count sets the placeholder's height.
            repeat(6) {
                CellWithRightIconShimmer(Modifier.fillMaxWidth())
            }
        }
    }
}
