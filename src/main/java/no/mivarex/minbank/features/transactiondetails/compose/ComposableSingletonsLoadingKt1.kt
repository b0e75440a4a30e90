package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import no.mivarex.minbank.common.compose.topheader.TopHeaderLoading

/**
 * Lazy-list item that shows only the loading top header and takes no data.
 */
internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    TopHeaderLoading()
}
