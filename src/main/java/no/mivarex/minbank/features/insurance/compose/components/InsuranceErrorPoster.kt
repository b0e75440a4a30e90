/*
 * Maps an error list item onto an ErrorPoster.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.tetris.library.components.poster.ErrorPoster

@Composable
fun InsuranceErrorPoster(item: InsuranceListItem.ErrorItem) {
    // The item's buttonText is passed as the poster's detail, and its onClick becomes the poster's
    // listener.
    ErrorPoster(
        title = item.title,
        message = item.message,
        detail = item.buttonText,
        listener = item.onClick,
        modifier = Modifier
            .testTag("error_state_tag")
    )
}
