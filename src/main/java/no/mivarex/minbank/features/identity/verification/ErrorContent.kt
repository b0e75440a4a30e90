/*
 * Shows a full-screen error poster centered in a box. Its title comes from a fixed string
 * resource, and its message is the description passed in.
 */
package no.mivarex.minbank.features.identity.verification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import no.mivarex.tetris.library.components.poster.ErrorPoster

/**
 * Every error gets the same title, so only the description tells errors apart.
 */
@Composable
fun ErrorContent(description: String) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        ErrorPoster(
            title = stringResource(id = SlotConstants.errorContentTitle),
            message = description,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
