package no.mivarex.features.openaccount

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object ErrorPosterItems {

    /**
     * Adds one error poster item. The LazyListScope receiver means this can only be called inside
     * a lazy list builder such as LazyColumn.
     */
    fun LazyListScope.addItems() {
        item {
            ErrorPosterContent(
                "Something went wrong",
                "blablabla bla bla ba bla bal bla b (PSG:3032)"
            )
        }
    }

    // Error poster shown as the only item of a lazy column.
    val errorPosterList: @Composable () -> Unit = {
        LazyColumn {
            addItems()
        }
    }
}
