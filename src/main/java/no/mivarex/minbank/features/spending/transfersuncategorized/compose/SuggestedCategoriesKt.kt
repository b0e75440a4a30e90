package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// List item showing the suggestions info text.
internal val suggestionsInfoTextItem: @Composable LazyItemScope.() -> Unit = {
    SuggestionsInfoText()
}
