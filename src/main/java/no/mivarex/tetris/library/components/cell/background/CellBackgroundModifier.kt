/*
 * Paints a repeating thin diagonal line pattern behind whatever the modified element draws. The
 * stripe colours come from the theme when the modifier is composed.
 */
package no.mivarex.tetris.library.components.cell.background

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * composed lets the theme colours be read at each place this modifier is applied.
 */
fun Modifier.diagonalStripedBackground(): Modifier = this.composed {
    // A single accent stop between base stops forms one thin line per gradient tile
    val stripes = listOf(
        EufemiaTheme.colors.stripeBase(),
        EufemiaTheme.colors.stripeBase(),
        EufemiaTheme.colors.stripeBase(),
        EufemiaTheme.colors.stripeAccent(),
        EufemiaTheme.colors.stripeBase(),
        EufemiaTheme.colors.stripeBase(),
        EufemiaTheme.colors.stripeBase(),
    )

    drawBehind {
        // The gradient period runs from (0,0) to (10,10), about 14 px along the diagonal, and
        // repeats. So one accent line recurs each period across the whole draw area.
        drawRect(
            brush = Brush.linearGradient(
                colors = stripes,
                start = Offset(0f, 0f),
                end = Offset(10f, 10f),
                tileMode = TileMode.Repeated
            )
        )
    }
}
