/*
 * Draws a middle card cell: first its content, then a vertical line on each side edge, and no
 * clipping.
 */
package no.mivarex.minbank.features.savings.accounts.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

// Draws the content with vertical border lines on the left and right edges.
class TopBottomLinesDraw(
    private val color: Color,
    private val strokeWidth: Dp
) :
    (
    ContentDrawScope
) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawTopBottomLines()
    }

    private fun ContentDrawScope.drawTopBottomLines() {
        // The content is drawn first, so both lines stay on top of it.
        drawContent()
        // The line is centred on x 0, so half of its width falls outside the cell's bounds.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = strokeWidth.toPx()
        )
        drawLine(
            color = color,
            start = Offset(size.width, 0f),
            end = Offset(size.width, size.height),
            strokeWidth = strokeWidth.toPx()
        )
    }
}
