package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Lazy list item content; the item index is not used
val costsItemContent: @Composable LazyItemScope.(Int) -> Unit = {
    CostsListItem()
}
