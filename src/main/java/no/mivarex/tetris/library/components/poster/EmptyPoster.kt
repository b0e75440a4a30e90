/*
 * Shows an empty-state poster by handing title, message and icon to PosterContent, with the theme
 * background painted behind it.
 */
package no.mivarex.tetris.library.components.poster

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.ui.model.IconSpec
import codes.ActivationCodes

@Composable
fun EmptyPoster(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    icon: IconSpec = IconSpec(ActivationCodes.code4, null)
) {
    // No button text or click handler is passed, unlike ErrorPoster.
    PosterContent(
        title = title,
        subtitle = message,
        modifier = modifier.background(EufemiaTheme.colors.background),
        icon = icon
    )
}
