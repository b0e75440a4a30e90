/*
 * Builds one open path that runs down the left edge, around two rounded bottom corners and up the
 * right edge, then uses it twice. It clips the row content and strokes the border. The last row of
 * a multi-row list therefore closes the outline begun by the top and side drawers. Nothing is
 * drawn along the top edge.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Dp

/** Clips the content to rounded bottom corners and strokes the bottom and side edges. */
class BottomBorderDrawer(
    private val radius: Dp,
    private val borderWidth: Dp,
    private val color: Color
) {
    fun draw(scope: ContentDrawScope) {
        with(scope) {
            val path = Path()
            path.moveTo(0f, 0f)
            // The oval is radius wide, so the corner curve has half that radius. It starts at 180°
            // (its left point) and sweeps -90° to its bottom point. Because forceMoveTo is false,
            // the path first runs straight down from (0, 0) to that start. Its bottom lands at
            // size.height - borderWidth, which lifts the bottom stroke off the edge.
            path.arcTo(
                Rect(
                    Offset(0f, size.height - radius.toPx() - borderWidth.toPx()),
                    Size(radius.toPx(), radius.toPx())
                ),
                180f,
                -90f,
                false
            )
            // A straight segment joins the two arcs along the bottom. This arc then sweeps from
            // 90° (bottom) to 0° (right).
            path.arcTo(
                Rect(
                    Offset(
                        size.width - radius.toPx(),
                        size.height - radius.toPx() - borderWidth.toPx()
                    ),
                    Size(radius.toPx(), radius.toPx())
                ),
                90f,
                -90f,
                false
            )
            // The path is left open, so the stroke skips the top edge. The clip still fills it as
            // if it were closed, so content near the top is kept.
            path.lineTo(size.width, 0f)
            clipPath(path) {
                scope.drawContent()
            }
            // The stroke is drawn after the content, so the border sits above it.
            drawPath(path, color, style = Stroke(width = borderWidth.toPx()))
        }
    }
}
