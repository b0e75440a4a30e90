package no.mivarex.tetris.library.components.poster

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.ui.model.IconSpec
import codes.ActivationCodes

/**
 * Both detail and listener default to null, so a call without them passes the same arguments as
 * EmptyPoster.
 */
@Composable
fun ErrorPoster(
    title: String?,
    message: String,
    modifier: Modifier = Modifier,
    icon: IconSpec = IconSpec(ActivationCodes.code4, null),
    detail: String? = null,
    listener: (() -> Unit)? = null
) {
    PosterContent(
        title = title,
        subtitle = message,
        modifier = modifier.background(EufemiaTheme.colors.background),
        icon = icon,
        buttonText = detail,
        onButtonClick = listener
    )
}

/**
 * Written from its caller (the pre-qualification costs screen): the error poster with its message named subText and
 * its button's text and click named buttonText and buttonClick.
 */
@Composable
fun ErrorPoster(
    title: String?,
    subText: String,
    modifier: Modifier,
    buttonText: String?,
    buttonClick: (() -> Unit)?
) {
    ErrorPoster(title = title, message = subText, modifier = modifier, detail = buttonText, listener = buttonClick)
}
