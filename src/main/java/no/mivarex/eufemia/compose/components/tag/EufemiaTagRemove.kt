/*
 * Renders a removable tag by giving EufemiaTagCore fixed settings: selected, bordered, text in the
 * theme's remove-tag text color, and a Remove icon tinted with the theme's remove-tag icon color.
 * The click callback is passed through unchanged.
 */
package no.mivarex.eufemia.compose.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icon.TintedIcon
import iconset.IconSet
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun EufemiaTagRemove(
    text: String,
    onClick: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    val textColor = EufemiaTheme.colors.removeTagText
    val buttonColor = EufemiaTheme.colors.removeTagIcon

    val supportIcon = TintedIcon(IconSet.Remove, null, buttonColor)

    EufemiaTagCore(
        text = text,
        selected = true,
        hasBorder = true,
        color = textColor,
        icon = supportIcon,
        onClick = onClick,
        modifier = modifier
    )
}
