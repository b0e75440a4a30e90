/*
 * Renders a list cell that can be dragged sideways to uncover coloured action boxes on its left or
 * right. SwipeableCell keeps a swipeable state whose anchors and slot widths come from
 * rememberSwipeAttributes, given the available width and both action holders. Behind the cell it
 * draws the action row for the side the drag exposes. The cell content is then shifted by the
 * current offset. SwipeableHapticFeedback watches the settled state, and each action box runs its
 * item's onSwipe when clicked.
 */
package no.mivarex.tetris.library.components.cell.swipeable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.CellComposer
import no.mivarex.tetris.library.components.cell.cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

import phone.ValueHolder

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableCell(
    leftSlot: CellSlot,
    centerSlot: CenterSlot,
    rightSlot: CellItem,
    modifier: Modifier = Modifier,
    label: String? = null,
    onClick: (() -> Unit)? = null,
    leftActions: ValueHolder<List<SwipeableItem>> = ValueHolder(emptyList()),
    rightActions: ValueHolder<List<SwipeableItem>> = ValueHolder(emptyList())
) = BoxWithConstraints(modifier = Modifier.fillMaxHeight()) {
    // Starting at Center means the cell appears unshifted on first composition, with no actions
    // visible.
    val state = rememberSwipeableState(SwipeState.Center)

    // maxWidth comes from the enclosing BoxWithConstraints, so the anchors follow the width this
    // cell is actually given.
    val attributes = rememberSwipeAttributes(
        width = maxWidth,
        leftActionsHolder = leftActions,
        rightActionsHolder = rightActions
    )

    SwipeableHapticFeedback(state = state)

    // Going back to Center needs only 10% of the distance between anchors. Going to a side anchor
    // needs the full distance, so a drag released short of it snaps back unless it is flung.
    Box(
        modifier = modifier
            .swipeable(
                state = state,
                anchors = attributes.anchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, to ->
                    if (to == SwipeState.Center) FractionalThreshold(0.1f) else FractionalThreshold(1f)
                }
            )
            .height(IntrinsicSize.Min)
            .background(EufemiaTheme.colors.background)
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // A positive offset reveals the left actions, a negative one the right actions.
            val visibleActions by remember {
                // derivedStateOf only reports a change when the sign of the offset changes. An
                // offset moving from -12 to -40 stays RIGHT_ACTIONS, so the rows below do not
                // recompose on every dragged pixel.
                derivedStateOf {
                    when {
                        state.offset.value < 0f -> VisibleActions.RIGHT_ACTIONS
                        state.offset.value > 0f -> VisibleActions.LEFT_ACTIONS
                        else -> VisibleActions.NONE
                    }
                }
            }

            when (visibleActions) {
                VisibleActions.LEFT_ACTIONS -> {
                    // The left row is pinned to the start edge and sized to leftSlotSize.
                    // weight(1f) splits that width evenly, so two items in a 160dp slot get 80dp
                    // each.
                    Row(
                        modifier = Modifier
                            .width(attributes.leftSlotSize)
                            .align(Alignment.CenterStart)
                            .testTag("swipe_action_left_tag")
                    ) {
                        leftActions.value.forEach {
                            SwipeActionItem(item = it, modifier = Modifier.weight(1f))
                        }
                    }
                }

                VisibleActions.RIGHT_ACTIONS -> {
                    // The right row mirrors the left one, pinned to the end edge and sized to
                    // rightSlotSize.
                    Row(
                        modifier = Modifier
                            .width(attributes.rightSlotSize)
                            .align(Alignment.CenterEnd)
                            .testTag("swipe_action_right_tag")
                    ) {
                        rightActions.value.forEach {
                            SwipeActionItem(item = it, modifier = Modifier.weight(1f))
                        }
                    }
                }

                VisibleActions.NONE -> Unit
            }
        }

        // The cell is drawn after the action box, so it sits on top. Its own background hides the
        // actions except where the offset moves it aside. The offset lambda reads state during
        // placement, which avoids recomposing per frame, and toInt drops fractional pixels.
        CellComposer(
            leftSlot,
            centerSlot,
            rightSlot,
            modifier = Modifier
                .offset { IntOffset(state.offset.value.toInt(), 0) }
                .background(EufemiaTheme.colors.background)
                .cell(label, onClick)
                .padding(Dimens.INSTANCE.small.dp)
                .testTag("swipeable_cell")
        )
    }
}

/**
 * Each action is a plain coloured box whose colour is built from item.threshold converted to a
 * packed ULong colour value. A click calls the item's onSwipe.
 */
@Composable
private fun SwipeActionItem(
    item: SwipeableItem,
    modifier: Modifier = Modifier,
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .background(Color(item.threshold.toULong()))
        .clickable(
            onClick = { item.onSwipe.invoke() }
        )
) {}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SwipeableHapticFeedback(state: SwipeableState<SwipeState>) {
    val haptic = LocalHapticFeedback.current
    // Keying on currentValue restarts the effect each time the swipe settles on a new anchor.
    // Settling on Left or Right gives a tick, and returning to Center gives none.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue == SwipeState.Left || state.currentValue == SwipeState.Right) {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}
