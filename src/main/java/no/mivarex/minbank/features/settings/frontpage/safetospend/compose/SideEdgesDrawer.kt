/*
 * Draws the row content first, then strokes two full-height vertical lines at x = 0 and x = width.
 * Middle rows get side edges that join the top and bottom rows' outlines. Lines are centred on the
 * edges, so half of each stroke falls outside the row.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

/** Draws the content and a vertical line along the left and right edges. */
class SideEdgesDrawer(
    private val color: Color,
    private val width: Dp
) {
    fun draw(scope: ContentDrawScope) {
        with(scope) {
            // Content goes first so the lines paint over it.
            drawContent()
            drawLine(
                color,
                Offset(0f, 0f),
                Offset(0f, size.height),
                strokeWidth = width.toPx()
            )
            drawLine(
                color,
                Offset(size.width, 0f),
                Offset(size.width, size.height),
                strokeWidth = width.toPx()
            )
        }
    }
}
