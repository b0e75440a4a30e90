/*
 * Adds one lazy-list item holding a column of six full-width cell shimmer placeholders, styled by
 * the caller's modifier.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import no.mivarex.tetris.library.components.cell.CellWithRightIconShimmer

fun LazyListScope.listShimmer(modifier: Modifier) {
    item {
        Column(modifier = modifier) {
            // All six placeholders share a single item, so the list counts them as one entry.
            repeat(6) {
                CellWithRightIconShimmer(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
