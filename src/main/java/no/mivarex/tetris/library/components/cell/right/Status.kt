/*
 * Shows a status item's text in the primary colour, centred in a box. The box takes a weighted
 * share of the row's width and fills the row's height.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun RowScope.Status(rightSlot: CellItem.Status2, modifier: Modifier = Modifier) {
    // weight(1f) gives this box the row width left over after unweighted siblings. fillMaxHeight
    // with contentAlignment Center then centres the text both horizontally and vertically.
    Box(
        modifier = modifier
            .weight(1f)
            .align(Alignment.CenterVertically)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = rightSlot.text,
            modifier = Modifier.testTag("cell_right_side_description"),
            color = EufemiaTheme.colors.primary,
            style = EufemiaTheme.typography.body,
            textAlign = TextAlign.Center,
        )
    }
}
