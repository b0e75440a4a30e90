/*
 * Adds a loading placeholder to a lazy list as one item, not one item per row. Its test tag marks
 * the whole block.
 */
package no.mivarex.minbank.features.payments.international.currencypicker.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.tetris.library.components.cell.CellWithRightIconShimmer

// Placeholder rows shown while the currency list is loading
fun LazyListScope.currencyPickerShimmer() {
    item {
        Column(
            modifier = Modifier.testTag("currency_picker_shimmer")
        ) {
            // The placeholder count is fixed at six rows, whatever the length of the list that
            // later loads.
            repeat(6) {
                CellWithRightIconShimmer(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
