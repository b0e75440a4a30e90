/*
 * Draws the last cell of a card: it builds an open path down the left side, around two small
 * bottom arcs and up the right side. It clips the content to that path, then strokes the same
 * path. The stroke is drawn after the clipped content, so the outline sits on top. The path is
 * never closed, so no line is stroked along the top edge.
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

// Clips the content to rounded bottom corners and outlines the bottom and sides.
class BottomCornerBorderDraw(
    private val cornerRadius: Dp,
    private val strokeWidth: Dp,
    private val color: Color
) : (
    ContentDrawScope
) -> Unit {
    /**
     * Lets an instance be passed straight to drawWithContent, where it runs on every draw pass.
     */
    override fun invoke(scope: ContentDrawScope) {
        scope.drawBottomCorners()
    }

    private fun ContentDrawScope.drawBottomCorners() {
        val clipPath = Path().apply {
            moveTo(0f, 0f)
            // With forceMoveTo false, a line joins the top-left start to this arc. The rect is
            // only cornerRadius wide, so the drawn radius is half of cornerRadius.
            arcTo(
                rect = Rect(
                    offset = Offset(
                        0f,
                        size.height - cornerRadius.toPx() - strokeWidth.toPx()
                    ),
                    size = Size(
                        cornerRadius.toPx(),
                        cornerRadius.toPx()
                    )
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )
            // The gap between the two arcs becomes the straight bottom edge at height minus
            // strokeWidth, which keeps the stroke inside the bounds. For a 40px cell with a 4px
            // radius and a 0.5px stroke, each arc rect spans y 35.5 to 39.5.
            arcTo(
                rect = Rect(
                    offset = Offset(
                        size.width - cornerRadius.toPx(),
                        size.height - cornerRadius.toPx() - strokeWidth.toPx()
                    ),
                    size = Size(
                        cornerRadius.toPx(),
                        cornerRadius.toPx()
                    )
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -90f,
                forceMoveTo = false
            )
            lineTo(size.width, 0f)
        }
        // Only content inside the path stays visible, including any background set later in the
        // modifier chain.
        clipPath(
            path = clipPath,
            clipOp = ClipOp.Intersect,
            block = {
                this@drawBottomCorners.drawContent()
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
