/*
 * Acts as a drawWithContent callback that draws the content, then a full-height vertical line in
 * the given color and width on both the left and right edges, giving middle cells of a stacked
 * card their sides.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class CornerDotsDrawer(
    private val color: Color,
    private val strokeWidth: Dp
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawCornerDots()
    }

    private fun ContentDrawScope.drawCornerDots() {
        // Content is drawn first, so the side lines sit on top of it.
        drawContent()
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
