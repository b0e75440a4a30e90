/*
 * Adds one lazy-list item that shows an ErrorPoster with the Error state's message, tagged
 * "errorPoster" so UI tests can find it.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.tetris.library.components.poster.ErrorPoster
import app.transactiondetails.tags.TransactionDetailsState

fun LazyListScope.error(
    state: TransactionDetailsState.Error
) = item {
    ErrorPoster(
        "",
        state.errorMessage,
        Modifier.testTag("errorPoster")
    )
}
