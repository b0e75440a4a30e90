/*
 * Draws a half-dp Material 3 divider in the theme's divider colour. The fixed height is added
 * after any modifiers the caller passes in.
 */
package no.mivarex.tetris.library.components.divider

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider as M3Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun Divider(
    modifier: Modifier = Modifier
) {
    M3Divider(
        modifier = modifier.height(.5.dp),
        color = EufemiaTheme.colors.divider
    )
}
