/*
 * Adds a list of items to a lazy list so that together they look like one bordered card. Each item
 * gets a modifier chosen by its position, which draws its own share of the shared outline. A lone
 * item gets a full rounded border. The first item is rounded at the top and open at the bottom,
 * the last is the mirror of that, and middle items draw only side lines. Each item's content sits
 * in a padded box whose background is clipped to that outline, and item placement can optionally
 * be animated.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@OptIn(ExperimentalFoundationApi::class)
fun <T> LazyListScope.cardItemsIndexed(
    items: List<T>,
    horizontalPadding: Dp,
    animateItems: Boolean,
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
) {
    // An empty list emits no items, so no outline is drawn at all.
    itemsIndexed(items) { index, item ->
        val borderColor = EufemiaTheme.colors.border
        val borderWidth = 0.5.dp
        val cornerRadius = 4.dp
        // The size check comes first because a single item is both first and last, and it needs
        // the full card shape rather than either half outline.
        val modifier = if (items.size == 1) {
            // A single item is a complete card with a rounded border on all sides
            Modifier
                .border(borderWidth, EufemiaTheme.colors.border, EufemiaTheme.shape.card)
                .clip(EufemiaTheme.shape.card)
        } else if (index == 0) {
            // First item: rounded top corners, open at the bottom
            Modifier.drawWithContent {
                val path = Path()
                path.moveTo(0.dp.toPx(), size.height)
                // The arc's rectangle is cornerRadius wide, so a 4dp value gives a corner of 2dp
                // radius. The arc runs from the rectangle's left middle to its top middle, and the
                // path draws a straight line up to it from the bottom-left point. The rectangle is
                // shifted down by borderWidth so the 0.5dp stroke, centred on the path, stays
                // inside the item.
                path.arcTo(
                    Rect(
                        Offset(0.dp.toPx(), borderWidth.toPx()),
                        Size(cornerRadius.toPx(), cornerRadius.toPx())
                    ),
                    -180f,
                    90f,
                    false
                )
                // This arc sweeps from the top middle to the right middle of a rectangle flush
                // with the right edge, and a line joins it from the end of the first arc to form
                // the top edge.
                path.arcTo(
                    Rect(
                        Offset(size.width - cornerRadius.toPx(), borderWidth.toPx()),
                        Size(cornerRadius.toPx(), cornerRadius.toPx())
                    ),
                    -90f,
                    90f,
                    false
                )
                path.lineTo(size.width, size.height)
                // For clipping, the open path is implicitly closed along the bottom, so the
                // content and background are cut to the rounded top shape.
                clipPath(path, ClipOp.Intersect) {
                    this@drawWithContent.drawContent()
                }
                // The stroke follows only the open path, so no line is drawn at the bottom, where
                // the next item continues the card.
                drawPath(path, borderColor, style = Stroke(width = borderWidth.toPx()))
            }
        } else if (index == items.lastIndex) {
            // Last item: rounded bottom corners, open at the top
            Modifier.drawWithContent {
                val path = Path()
                path.moveTo(0f, 0f)
                // Negative sweeps run counter-clockwise: 180 to 90 traces the bottom-left corner,
                // and the second arc, 90 to 0, traces the bottom-right corner. The line between
                // the two arcs forms the bottom edge.
                path.arcTo(
                    Rect(
                        Offset(0f, size.height - cornerRadius.toPx() - borderWidth.toPx()),
                        Size(cornerRadius.toPx(), cornerRadius.toPx())
                    ),
                    180f,
                    -90f,
                    false
                )
                path.arcTo(
                    Rect(
                        Offset(
                            size.width - cornerRadius.toPx(),
                            size.height - cornerRadius.toPx() - borderWidth.toPx()
                        ),
                        Size(cornerRadius.toPx(), cornerRadius.toPx())
                    ),
                    90f,
                    -90f,
                    false
                )
                path.lineTo(size.width, 0f)
                clipPath(path, ClipOp.Intersect) {
                    this@drawWithContent.drawContent()
                }
                drawPath(path, borderColor, style = Stroke(width = borderWidth.toPx()))
            }
        } else {
            // Middle items: only the left and right border lines
            Modifier.drawWithContent {
                // Content is drawn first so the side lines paint over it.
                drawContent()
                drawLine(
                    borderColor,
                    Offset(0f, 0f),
                    Offset(0f, size.height),
                    borderWidth.toPx()
                )
                drawLine(
                    borderColor,
                    Offset(size.width, 0f),
                    Offset(size.width, size.height),
                    borderWidth.toPx()
                )
            }
        }
        // Padding comes first in the chain, so the outline and background are inset from the list
        // edges by horizontalPadding.
        Box(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .then(modifier.background(EufemiaTheme.colors.background))
                .then(if (animateItems) Modifier.animateItemPlacement() else Modifier)
        ) {
            itemContent(index, item)
        }
    }
}
