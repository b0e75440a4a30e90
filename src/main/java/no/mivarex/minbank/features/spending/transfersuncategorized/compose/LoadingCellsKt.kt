package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.CellShimmer

// Placeholder list item: a shimmering cell followed by a divider.
internal val loadingCellItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    CellShimmer(Modifier.fillMaxWidth())

    Divider(
        modifier = Modifier.height(0.5.dp),
        color = EufemiaTheme.colors.accessory
    )
}
