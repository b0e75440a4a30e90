/*
 * Maps swipe anchor offsets to swipe states and holds each side's action slot width.
 */
package no.mivarex.tetris.library.components.cell.swipeable

import androidx.compose.ui.unit.Dp

internal data class SwipeAttributes(
    val anchors: Map<Float, SwipeState>,
    val leftSlotSize: Dp,
    val rightSlotSize: Dp
)
