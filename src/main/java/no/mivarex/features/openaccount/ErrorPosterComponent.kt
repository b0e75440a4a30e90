/*
 * Shows an error poster for the open-account screens: ErrorPosterContent puts the library
 * ErrorPoster, with the given title and message, inside a padded, top-aligned column, and a
 * preview renders it with sample text.
 */
package no.mivarex.features.openaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.poster.ErrorPoster

@Composable
fun ErrorPosterContent(title: String, message: String) {
    Column(
        modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
        verticalArrangement = Arrangement.Top
    ) {
        ErrorPoster(
            title = title,
            message = message,
            modifier = Modifier.testTag("open_account_error_poster_container")
        )
    }
}

@Composable
@Preview
private fun ErrorPosterContentPreview() {
    // The preview uses the FORMS overlay and the default loyalty program.
    EufemiaTheme(overlayType = OverlayType.FORMS, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        ErrorPosterContent(
            title = "Error Title",
            message = "Error Message"
        )
    }
}
