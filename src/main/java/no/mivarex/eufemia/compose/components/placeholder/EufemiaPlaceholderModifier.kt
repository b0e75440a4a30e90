package no.mivarex.eufemia.compose.components.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * A modifier that sets this composable as a placeholder to use while some
 * waiting is occurring.
 *
 * The default colors are taken from [EufemiaTheme]; they can be changed
 * using the [color] and [highlightColor] parameters.
 *
 * @param visible Indicates whether or not the placeholder should be shown, or
 *                the underlying content is shown.
 * @param color The background colour for the placeholder, or null to use the
 *              theme's placeholder color.
 * @param highlightColor The color for the shimmer highlight on the placeholder,
 *                       or null to use the theme's highlight color.
 */
fun Modifier.eufemiaPlaceholder(
    visible: Boolean,
    color: Color? = null,
    highlightColor: Color? = null
): Modifier = composed {
    // A non-null color is used as given, since copy() with no arguments keeps every component.
    // Reading the theme inside composed resolves it where the modifier is applied.
    val colorApply = color?.copy() ?: EufemiaTheme.colors.placeholder

    val highlightColorApply = highlightColor?.copy() ?: EufemiaTheme.colors.highlight

    // Chained after the receiver, so modifiers already on it come first. The shape always comes
    // from the theme and cannot be overridden.
    this then Modifier.placeholder(
        visible = visible,
        color = colorApply,
        shape = EufemiaTheme.shape.placeholder,
        highlight = PlaceholderHighlight.shimmer(
            highlightColor = highlightColorApply
        )
    )
}
