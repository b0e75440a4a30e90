/*
 * Shows a 24 dp circular spinner in a row's right slot, centred vertically and coloured with the
 * theme's accessory colour.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun RowScope.Loading(modifier: Modifier = Modifier) {
    // No progress value is passed, so the indicator spins indefinitely.
    CircularProgressIndicator(
        modifier = modifier.size(24.dp).align(Alignment.CenterVertically),
        color = EufemiaTheme.colors.accessory,
        strokeWidth = 2.dp
    )
}
