package no.mivarex.tetris.library.components.appbar

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Thin divider drawn as the outline of an app bar.
 */
@Composable
fun AppBarOutline(modifier: Modifier = Modifier) {
    // Thickness is fixed at 1.dp, and the colour follows the theme's outline colour.
    Divider(modifier, color = EufemiaTheme.colors.outline, thickness = 1.dp)
}
