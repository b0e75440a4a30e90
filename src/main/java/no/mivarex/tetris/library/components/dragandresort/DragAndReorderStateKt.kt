/*
 * Builds a sample reorderable list of fifty text rows. One reorder state links the lazy list's
 * scroll state, the current item list and an update callback. Drag detection is attached to the
 * column, each row is hidden through that state, and an overlay in the same Box draws the dragged
 * item.
 */
package no.mivarex.tetris.library.components.dragandresort

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import phone.ValueHolder

@Composable
private fun previewSample() {
    // This is held in state so that a list written back by onListUpdated causes recomposition. The
    // item strings are unique, so each one can act as its own key.
    val items = remember { mutableStateOf(List(50) { "Item: $it" }) }
    val lazyListState = rememberLazyListState()
    // The overlay finds the dragged item by comparing it with the key it is given. This only works
    // because the key lambda returns the item itself.
    val s =
        rememberReorderState(
            listState = lazyListState,
            overlayContent = { k ->
                items.value.firstOrNull { item -> item == k }?.let { Text(text = it) }
            },
            currentList = ValueHolder(items.value),
            onListUpdated = {
                items.value = it
            },
            key = { item -> item },
        )

    // The overlay comes after the column in this Box, so it is drawn on top of the rows.
    Box {
        LazyColumn(
            modifier = Modifier.detectDragAndReorder(s),
            state = lazyListState
        ) {
            // These row keys match the reorder state's key lambda, so hideIfUnderDrag can match a
            // row to the dragged key.
            items(
                items = items.value,
                key = { item -> item },
                itemContent = { item ->
                    Text(
                        modifier =
                        Modifier.hideIfUnderDrag(
                            dragAndReorderState = s,
                            key = item
                        ),
                        text = item
                    )
                }
            )
        }

        DraggedItemOverlay(s)
    }
}
