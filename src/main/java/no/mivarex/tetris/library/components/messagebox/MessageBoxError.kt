/*
 * Shows a MessageBox on the theme's error background with the alert error icon. The icon has a
 * null content description, which marks it as decorative, so accessibility services read only the
 * text.
 */
package no.mivarex.tetris.library.components.messagebox

import alerts.AlertResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun MessageBoxError(
    text: String,
    modifier: Modifier = Modifier,
) {
    MessageBox(
        text = text,
        color = EufemiaTheme.colors.errorBackground,
        icon = IconSpec(
            iconRes = AlertResources.error,
            contentDescription = null
        ),
        modifier = modifier
    )
}
