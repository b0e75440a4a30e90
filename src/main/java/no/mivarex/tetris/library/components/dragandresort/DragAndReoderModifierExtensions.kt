/*
 * Modifiers that connect list items to a shared DragAndReorderState: one feeds long-press drag
 * gestures into the state, and the other hides the item whose key is being dragged.
 */
package no.mivarex.tetris.library.components.dragandresort

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput

fun <T> Modifier.hideIfUnderDrag(
    dragAndReorderState: DragAndReorderState<T>,
    key: T
) = composed {
    val currentKey by dragAndReorderState.getCurrentKey()
    // Keyed on the dragged key, so isDragged is re-checked only when a drag starts, ends or
    // switches item, not on every offset change.
    val currentlyDragged = remember(currentKey) {
        dragAndReorderState.isDragged(key)
    }
    if (currentlyDragged) alpha(0f) else this
}

fun Modifier.detectDragAndReorder(dragAndReorderState: DragAndReorderState<*>) =
    pointerInput(Unit) {
        detectDragGesturesAfterLongPress(
            onDragStart = { offset -> dragAndReorderState.onDragStart(offset) },
            onDragEnd = { dragAndReorderState.onDragEnd() },
            onDragCancel = { dragAndReorderState.onDragEnd() },
            onDrag = { change, offset ->
                dragAndReorderState.onDrag(offset)
                change.consume()
            }
        )
    }
