/*
 * Drives a shared FAB visibility flag from list scroll direction by comparing each new first
 * visible item index with the previous one, so scrolling within a single item never toggles it.
 */
package no.mivarex.minbank.features.recipients.content

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

// Shows the FAB when scrolling back up and hides it when scrolling down.
@Composable
fun ShowHideFabOnScroll(listState: LazyListState, isFabVisible: MutableState<Boolean>) {
    // Starts at 0, so a list already scrolled down hides a visible FAB on the first emission.
    val scrollIndex = remember { mutableStateOf(0) }
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { currentScrollPosition ->
            if (currentScrollPosition < scrollIndex.value && !isFabVisible.value) {
                isFabVisible.value = true
            } else if (currentScrollPosition > scrollIndex.value && isFabVisible.value) {
                isFabVisible.value = false
            }
            // Updated on every emission, e.g. 3→5 hides, then 5→4 shows.
            scrollIndex.value = currentScrollPosition
        }
    }
}
