/*
 * Draws the bottom cell of a stacked card: the content clipped to an outline with rounded lower
 * corners, then that outline as a stroke. The same open path serves both steps. For clipping it is
 * closed along the top edge, while the stroke leaves the top edge undrawn. An instance is the
 * callback passed to drawWithContent.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class RoundedBottomBorderDrawer(
    private val radius: Dp,
    private val strokeWidth: Dp,
    private val color: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawBottomRoundedBorder()
    }

    private fun ContentDrawScope.drawBottomRoundedBorder() {
        // The path runs from the top left down the left side, round both lower corners and up the
        // right side. Each arcTo with forceMoveTo false joins its arc to the previous point with a
        // straight line, which forms the left side and the bottom edge. Each arc box is r×r, so
        // the curve radius is half of radius. Example with radius 8px, stroke 1px and height 48px:
        // the left box top is 48 - 8 - 1 = 39, and the arc runs from (0, 43) to (4, 47). The
        // bottom edge sits at 47, so the centered stroke reaches 47.5 and stays inside.
        val path =
            Path().apply {
                // Start at the top left of the element
                moveTo(
                    x = 0f,
                    y = 0f
                )

                // Bottom left corner rounded
                arcTo(
                    rect =
                        Rect(
                            offset =
                                Offset(
                                    x = 0f,
                                    y =
                                        size.height -
                                            radius.toPx() -
                                            strokeWidth.toPx()
                                ),
                            size =
                                Size(
                                    width = radius.toPx(),
                                    height = radius.toPx()
                                )
                        ),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = -90f,
                    forceMoveTo = false
                )

                // Bottom right corner rounded
                arcTo(
                    rect =
                        Rect(
                            offset =
                                Offset(
                                    x = size.width - radius.toPx(),
                                    y =
                                        size.height - radius.toPx() - strokeWidth.toPx()
                                ),
                            size =
                                Size(
                                    width = radius.toPx(),
                                    height = radius.toPx()
                                )
                        ),
                    startAngleDegrees = 90f,
                    sweepAngleDegrees = -90f,
                    forceMoveTo = false
                )

                // Up right side
                lineTo(
                    x = size.width,
                    y = 0f
                )
            }
        // Draw the content clipped to the border path, then the border itself
        val originalContentSize =
            with(drawContext) {
                // Inside with(drawContext), size resolves to drawContext.size, which is captured
                // here so it can be reassigned after drawing.
                size
            }
        drawContext.canvas.save()
        // Clipping to the path keeps the content inside the rounded outline, including any
        // background modifier that comes after this one.
        drawContext.transform.clipPath(path, ClipOp.Intersect)
        this.drawContent()
        // Restoring before drawPath keeps the stroke itself from being clipped.
        drawContext.canvas.restore()
        drawContext.size = originalContentSize

        drawPath(
            path = path,
            color = color,
            style =
                Stroke(
                    width = strokeWidth.toPx()
                )
        )
    }
}
