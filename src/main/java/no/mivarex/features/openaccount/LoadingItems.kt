package no.mivarex.features.openaccount

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object LoadingItems {

    /**
     * Adds one loading item. It can only be called inside a lazy list builder such as LazyColumn.
     */
    fun LazyListScope.addItems() {
        item { Loading() }
    }

    // Loading indicator shown as the only item of a lazy column.
    val loadingList: @Composable () -> Unit = {
        LazyColumn {
            addItems()
        }
    }
}
