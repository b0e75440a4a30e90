/*
 * Public entry point for the poster block: it hands every argument, unchanged, to the internal
 * PosterContent, which builds the whole layout.
 */
package no.mivarex.tetris.library.components.poster

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.model.IconSpec
import codes.ActivationCodes

/**
 * The default icon takes its resource from ActivationCodes.code4 with no content description,
 * matching PosterContent's own default.
 */
@Composable
fun Poster(
    title: String?,
    subtitle: String?,
    modifier: Modifier = Modifier,
    icon: IconSpec = IconSpec(
        iconRes = ActivationCodes.code4,
        contentDescription = null,
    ),
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    PosterContent(
        title = title,
        subtitle = subtitle,
        modifier = modifier,
        icon = icon,
        buttonText = buttonText,
        onButtonClick = onButtonClick,
    )
}
