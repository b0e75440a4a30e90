package no.mivarex.features.openaccount.success

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import no.mivarex.features.openaccount.Loading

// Lazy list item that shows the loading indicator.
internal val LoadingItemContent: @Composable LazyItemScope.() -> Unit = {
    Loading()
}
