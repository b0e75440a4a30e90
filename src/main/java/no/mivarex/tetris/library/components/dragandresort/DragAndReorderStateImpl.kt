/*
 * Tracks one dragged item by key and by its running vertical offset, matches that offset against
 * the visible layout to find a target, and reports reordered lists through onListUpdated. Drag
 * start captures the item under the touch, each drag delta moves the offset and may trigger a
 * move, and drag end clears it. currentList is replaced only by setCurrentList, not by this
 * class's own moves.
 */
package no.mivarex.tetris.library.components.dragandresort

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlin.math.roundToInt

class DragAndReorderStateImpl<T>(
    private val listState: LazyListState,
    private val overlayContent: @Composable (T) -> Unit,
    private var currentList: List<T>,
    private val onListUpdated: (List<T>) -> Unit,
    private val getKey: (T) -> Any
) : DragAndReorderState<T> {

    private var draggedItem by mutableStateOf<DraggedItem?>(null)
    /**
     * Sign of the last non-zero vertical delta; it stays unchanged when a delta has y == 0 and is
     * not reset when a drag ends.
     */
    private var direction: DragDirection = DragDirection.NONE

    private fun findItemAt(offset: Offset): LazyListItemInfo? =
        listState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
            val top = item.offset
            val bottom = item.offset + item.size

            // Uses the dragged item's centre, not its top: with offset.y 100.4 and height 60 the
            // centre is 130, which falls in an item spanning 120..170. The ranges are inclusive,
            // so on a shared boundary the first visible item wins.
            val center = offset.y.roundToInt() + (draggedItem?.height ?: 0) / 2
            center in top..bottom
        }

    private fun moveToKey(key: Any?) {
        val draggedKey = draggedItem?.key
        val from = currentList.firstOrNull { getKey(it) == draggedKey }
        val to = currentList.firstOrNull { getKey(it) == key }

        if (from != null && to != null) {
            val toIndex = currentList.indexOf(to)
            val fromIndex = currentList.indexOf(from)

            // Only reorder when the target lies in the current drag direction
            val movingUp = when (direction) {
                DragDirection.NONE -> false
                DragDirection.UP -> toIndex < fromIndex
                DragDirection.DOWN -> toIndex > fromIndex
            }

            if (movingUp) {
                val updated = ListReorder.moveItem(fromIndex, toIndex, currentList)
                onListUpdated(updated)
            }
        }
    }

    @Composable
    override fun Overlay(key: Any?) {
        currentList.firstOrNull { getKey(it) == key }?.let { overlayContent(it) }
    }

    override fun getCurrentKey(): State<Any?> =
        derivedStateOf { draggedItem?.key }


    override fun onDragStart(offset: Offset) {
        val fittingItem =
            listState.layoutInfo.visibleItemsInfo.firstOrNull { offset.y.roundToInt() in it.offset..(it.offset + it.size) }

        fittingItem?.let { item ->
            draggedItem = DraggedItem(
                height = item.size,
                key = item.key,
                overlay = { Overlay(item.key) },
                offset = Offset(0f, item.offset.toFloat())
            )
        }
    }

    override fun onDrag(offset: Offset) {
        val current = draggedItem ?: return

        if (offset.y > 0) {
            direction = DragDirection.DOWN
        } else if (offset.y < 0) {
            direction = DragDirection.UP
        }

        // offset is the per-event drag delta, added here to the running position.
        val newOffset = current.offset + Offset(0f, offset.y)
        val key = findItemAt(newOffset)?.key
        if (key != null && key != current.key) {
            moveToKey(key)
        }

        draggedItem = current.copy(offset = newOffset)
    }

    override fun isDragged(item: T): Boolean =
        getKey(item) == draggedItem?.key

    override fun onDragEnd() {
        draggedItem = null
    }

    override fun getDragOffset(): State<Offset?> = derivedStateOf {
        draggedItem?.offset
    }

    fun refreshDragTarget() {
        val current = draggedItem ?: return
        val key = findItemAt(current.offset)?.key
        if (key != null && key != current.key) {
            moveToKey(key)
        }
    }

    fun setCurrentList(newList: List<T>) {
        currentList = newList
    }
}
