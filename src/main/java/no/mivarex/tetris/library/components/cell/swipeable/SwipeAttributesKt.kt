/*
 * Builds the swipe anchors and action slot widths for a swipeable cell from its width and the left
 * and right action lists. Anchors are in pixels, and slot sizes are in dp. The left actions set
 * the positive Right anchor, and the right actions set the negative Left anchor. The result is
 * remembered against the width and both lists.
 */
package no.mivarex.tetris.library.components.cell.swipeable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import phone.ValueHolder

@Composable
internal fun rememberSwipeAttributes(
    width: Dp,
    leftActionsHolder: ValueHolder<List<SwipeableItem>>,
    rightActionsHolder: ValueHolder<List<SwipeableItem>>
): SwipeAttributes {
    val leftActions = leftActionsHolder.value
    val rightActions = rightActionsHolder.value
    val widthPx = with(LocalDensity.current) { width.toPx() }

    // Center at offset zero is also the fallback for a side that has no actions. That side's pair
    // then repeats key 0f, and mapOf keeps the last pair, so the map shrinks to fewer entries.
    val centerAnchor = 0.0f to SwipeState.Center
    val rightAnchor = when (leftActions.isNotEmpty()) {
        // Swiping right reveals the left actions. For example, with 600 px and 2 actions, the
        // anchor is 600 - 600/3 = 400 px.
        true -> widthPx - (widthPx / (leftActions.size + 1)) to SwipeState.Right
        else -> centerAnchor
    }
    val leftSlotSize = when (leftActions.isNotEmpty()) {
        // This is the same fraction as the anchor, in dp. For example, with a 300 dp width and 2
        // actions, the slot is 300 - 100 = 200 dp.
        true -> width - (width / (leftActions.size + 1))
        else -> 0.dp
    }
    val leftAnchor = when (rightActions.isNotEmpty()) {
        // The right actions open by swiping left, so the offset is negated. For example, with 600
        // px and 1 action, the anchor is -(600 - 300) = -300 px.
        true -> -(widthPx - (widthPx / (rightActions.size + 1))) to SwipeState.Left
        else -> centerAnchor
    }
    val rightSlotSize = when (rightActions.isNotEmpty()) {
        true -> width - (width / (rightActions.size + 1))
        else -> 0.dp
    }

    // Adds the center-state as this will always be required
    val swipeAnchors = mapOf(leftAnchor, centerAnchor, rightAnchor)

    // The same SwipeAttributes instance is returned across recompositions until the width or
    // either action list changes.
    return remember(width, leftActions, rightActions) {
        SwipeAttributes(
            anchors = swipeAnchors,
            leftSlotSize = leftSlotSize,
            rightSlotSize = rightSlotSize
        )
    }
}
