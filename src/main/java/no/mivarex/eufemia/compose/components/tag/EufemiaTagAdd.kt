/*
 * Shows a bordered tag on a white background with the tagAddIcon drawable tinted in the theme's
 * primary color. Drawing and click handling are handed to EufemiaTagCore.
 */
package no.mivarex.eufemia.compose.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.icon.TintedIcon
import resources.Drawables
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun EufemiaTagAdd(
    text: String,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = EufemiaTheme.colors

    // selected is fixed to false, so this variant has no selected state of its own.
    EufemiaTagCore(
        text = text,
        selected = false,
        hasBorder = true,
        color = colors.white,
        icon = TintedIcon(
            iconRes = Drawables.tagAddIcon,
            contentDescription = null,
            tint = colors.primary
        ),
        onClick = onClick,
        modifier = modifier
    )
}
