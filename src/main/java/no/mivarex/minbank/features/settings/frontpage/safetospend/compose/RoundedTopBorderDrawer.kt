/*
 * Draws the top cell of a stacked card: the content clipped to an outline with rounded upper
 * corners, then that outline as a stroke. The open path is closed along the bottom edge for
 * clipping, while the stroke leaves the bottom edge undrawn. An instance is the callback passed to
 * drawWithContent.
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
import androidx.compose.ui.unit.dp

/**
 * Takes strokeWidth before radius, the reverse of RoundedBottomBorderDrawer; both are Dp, so
 * swapped arguments still compile.
 */
class RoundedTopBorderDrawer(
    private val strokeWidth: Dp,
    private val radius: Dp,
    private val color: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawTopRoundedBorder()
    }

    private fun ContentDrawScope.drawTopRoundedBorder() {
        // The path goes up the left side from the bottom, over both upper corners and down the
        // right side, and each arcTo joins its arc to the previous point with a line. The r×r arc
        // boxes start at y = strokeWidth, so the top edge is inset by a full stroke. Example with
        // radius 8px and stroke 1px: the left arc runs from (0, 5) to (4, 1), and the right one
        // from (w - 4, 1) to (w, 5).
        val path =
            Path().apply {
                // Start at the bottom left of the element
                moveTo(
                    x = 0.dp.toPx(),
                    y = size.height
                )

                // Top left corner rounded
                arcTo(
                    rect =
                        Rect(
                            offset =
                                Offset(
                                    x = 0.dp.toPx(),
                                    y = strokeWidth.toPx()
                                ),
                            size =
                                Size(
                                    width = radius.toPx(),
                                    height = radius.toPx()
                                )
                        ),
                    startAngleDegrees = -180f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )

                // Top right corner rounded
                arcTo(
                    rect =
                        Rect(
                            offset =
                                Offset(
                                    x = size.width - radius.toPx(),
                                    y = strokeWidth.toPx()
                                ),
                            size =
                                Size(
                                    width = radius.toPx(),
                                    height = radius.toPx()
                                )
                        ),
                    startAngleDegrees = -90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )

                // Down right side
                lineTo(
                    x = size.width,
                    y = size.height
                )
            }

        // Draw the content clipped to the border path, then the border itself
        val originalContentSize =
            with(drawContext) {
                size
            }
        drawContext.canvas.save()
        drawContext.transform.clipPath(path, ClipOp.Intersect)
        // This draw runs inside the clip, so background modifiers after this one are cut to the
        // rounded top.
        this.drawContent()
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
