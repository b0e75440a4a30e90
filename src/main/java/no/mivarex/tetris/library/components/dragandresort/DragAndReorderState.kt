package no.mivarex.tetris.library.components.dragandresort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

/**
 * Null from getCurrentKey and getDragOffset means no drag is in progress.
 */
interface DragAndReorderState<T> {
    @Composable
    fun Overlay(key: Any?)

    fun getCurrentKey(): State<Any?>
    fun onDragStart(offset: Offset)
    fun onDrag(offset: Offset)
    fun isDragged(item: T): Boolean
    fun onDragEnd()
    fun getDragOffset(): State<Offset?>
}
