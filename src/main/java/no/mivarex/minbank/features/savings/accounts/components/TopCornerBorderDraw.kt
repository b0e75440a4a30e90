/*
 * Draws the first cell of a card: it builds an open path up the left side, across two small top
 * arcs and down the right side. It clips the content to that path, then strokes the same path. The
 * stroke is drawn after the clipped content, so the outline covers the content's edges. The path
 * never returns along the bottom, so no line is stroked there.
 */
package no.mivarex.minbank.features.savings.accounts.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Clips the content to rounded top corners and outlines the top and sides.
class TopCornerBorderDraw(
    private val strokeWidth: Dp,
    private val cornerRadius: Dp,
    private val color: Color
) : (
    ContentDrawScope
) -> Unit {
    /**
     * Lets an instance be passed straight to drawWithContent, where it runs on every draw pass.
     */
    override fun invoke(scope: ContentDrawScope) {
        scope.drawTopCorners()
    }

    private fun ContentDrawScope.drawTopCorners() {
        val clipPath = Path().apply {
            // The path starts at the bottom-left corner, so the left side is drawn upward.
            moveTo(0.dp.toPx(), size.height)
            // This arc starts at the left point of its rect and ends at the top point. Each rect
            // is cornerRadius wide, so the drawn radius is half of cornerRadius.
            arcTo(
                rect = Rect(
                    offset = Offset(
                        0.dp.toPx(),
                        strokeWidth.toPx()
                    ),
                    size = Size(
                        cornerRadius.toPx(),
                        cornerRadius.toPx()
                    )
                ),
                startAngleDegrees = -180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // The top edge runs between the arcs at y equal to strokeWidth, which keeps the stroke
            // inside the bounds. For a 0.5px stroke and a 4px radius, it sits at y 0.5 and the
            // arcs reach down to y 4.5.
            arcTo(
                rect = Rect(
                    offset = Offset(
                        size.width - cornerRadius.toPx(),
                        strokeWidth.toPx()
                    ),
                    size = Size(
                        cornerRadius.toPx(),
                        cornerRadius.toPx()
                    )
                ),
                startAngleDegrees = -90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(size.width, size.height)
        }
        // Only content inside the path stays visible, so the background is trimmed at the rounded
        // top corners.
        clipPath(
            path = clipPath,
            clipOp = ClipOp.Intersect,
            block = {
                this@drawTopCorners.drawContent()
            }
        )
        drawPath(
            path = clipPath,
            color = color,
            style = Stroke(
                width = strokeWidth.toPx()
            )
        )
    }
}
