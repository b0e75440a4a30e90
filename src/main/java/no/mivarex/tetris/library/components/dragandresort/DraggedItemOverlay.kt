/*
 * Draws the item under the current key on top of other content, shifted by the state's drag
 * offset.
 */
package no.mivarex.tetris.library.components.dragandresort

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@Composable
fun<T> DraggedItemOverlay(
    state: DragAndReorderState<T>,
    modifier: Modifier = Modifier,
) {
    // With no current key, nothing is drawn.
    val key = state.getCurrentKey().value ?: return
    return Box(
        modifier = modifier.offset {
            // A null offset leaves the box unshifted, and each coordinate is rounded to whole
            // pixels.
            val off = state.getDragOffset().value ?: Offset.Zero
            IntOffset(
                off.x.roundToInt(),
                off.y.roundToInt(),
            )
        },
        contentAlignment = Alignment.Center) {
        // The state draws the content for that key.
        state.Overlay(key)
    }
}
