/*
 * Shows a MessageBox on the theme's success background with the info icon from DimenResources. The
 * icon's content description is null, marking it as decorative, so screen readers announce only
 * the message text.
 */
package no.mivarex.tetris.library.components.messagebox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants.DimenResources
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun MessageBoxInfo(
    text: String,
    modifier: Modifier = Modifier,
) {
    MessageBox(
        text = text,
        color = EufemiaTheme.colors.successBackground,
        icon = IconSpec(
            iconRes = DimenResources.info,
            contentDescription = null
        ),
        modifier = modifier
    )
}
