/*
 * Mirrors the bottom drawer for the first row. It builds an open path up the left edge, over two
 * rounded top corners and down the right edge, clips the content to it and then strokes it. The
 * bottom edge is left unstroked, so the next row continues the outline. The oval's top sits at
 * borderWidth, so the top stroke is not cut off by the row's upper bound.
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
import androidx.compose.ui.unit.dp

/** Clips the content to rounded top corners and strokes the top and side edges. */
class TopBorderDrawer(
    private val borderWidth: Dp,
    private val radius: Dp,
    private val color: Color
) {
    fun draw(scope: ContentDrawScope) {
        with(scope) {
            val path = Path()
            // The path starts at the bottom-left, so the left edge rises into the first arc.
            path.moveTo(0.dp.toPx(), size.height)
            // Starting at -180° (left) and sweeping +90° reaches the oval's top point. The oval is
            // radius wide, so 4dp gives a 2dp corner curve.
            path.arcTo(
                Rect(
                    Offset(0.dp.toPx(), borderWidth.toPx()),
                    Size(radius.toPx(), radius.toPx())
                ),
                -180f,
                90f,
                false
            )
            // The path runs across the top from the first arc, then sweeps from -90° (top) to 0°
            // (right).
            path.arcTo(
                Rect(
                    Offset(size.width - radius.toPx(), borderWidth.toPx()),
                    Size(radius.toPx(), radius.toPx())
                ),
                -90f,
                90f,
                false
            )
            // The path ends at the bottom-right and stays open. The clip still closes it for
            // filling, so content at the bottom is kept.
            path.lineTo(size.width, size.height)
            clipPath(path) {
                scope.drawContent()
            }
            // The border is stroked after the clipped content so it stays visible above it.
            drawPath(path, color, style = Stroke(width = borderWidth.toPx()))
        }
    }
}
