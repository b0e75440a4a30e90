package no.mivarex.minbank.features.identity.verification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import no.mivarex.tetris.library.components.poster.ErrorPoster

/**
 * Shows the caller's description unchanged under a fixed headline taken from string resources.
 */
@Composable
fun ErrorContent(description: String) {
    Box(
        modifier = Modifier.f(),
        contentAlignment = Alignment.e(),
    ) {
        ErrorPoster(
            headline = stringResource(id = SlotConstants.errorContentTitle),
            description = description,
            modifier = Modifier.f(),
        )
    }
}
