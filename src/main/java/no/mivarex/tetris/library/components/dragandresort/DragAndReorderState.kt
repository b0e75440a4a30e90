/*
 * Builds and remembers the reorder state for a lazy list and attaches side effects to it.
 * Scrolling ends a drag, and a new drag key triggers haptic feedback. List changes from outside
 * are pushed into the state, and each drag offset starts auto-scrolling that rechecks the drop
 * target.
 */
package no.mivarex.tetris.library.components.dragandresort

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import phone.ValueHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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

@Composable
private fun DragAndResortSample() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {

    }
}

@Composable
fun <T> rememberReorderState(
    listState: LazyListState,
    overlayContent: @Composable (T) -> Unit,
    currentList: ValueHolder<List<T>>,
    onListUpdated: (List<T>) -> Unit,
    key: (T) -> Any,
): DragAndReorderState<T> {
    // Created once with no keys, so later values of listState, overlayContent, onListUpdated or
    // key are not picked up; only the list is refreshed, through the effect below.
    val state = remember {
        DragAndReorderStateImpl(
            listState,
            overlayContent,
            currentList.value,
            onListUpdated,
            key,
        )
    }

    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) state.onDragEnd()
    }
    val haptic = LocalHapticFeedback.current
    // The key stays fixed for the whole drag, so this fires once each time a drag starts.
    LaunchedEffect(state.getCurrentKey().value) {
        if (state.getCurrentKey().value != null) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    LaunchedEffect(currentList.value) { (state.setCurrentList(currentList.value)) }
    // Each offset change cancels the previous run and starts a new one, and a null offset means no
    // drag. In the packing, the mask stops a negative y from sign-extending: y = -1f has raw bits
    // 0xBF800000, and toLong alone would fill the high half with ones over x.
    LaunchedEffect(state.getDragOffset().value) {
        val off = state.getDragOffset().value ?: return@LaunchedEffect
        // AutoScroll is a compiled suspend function: it takes the continuation, and the offset
        // packed as Compose packs it (x bits high, y bits low).
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            AutoScrollHelper.AutoScroll(
                { state.refreshDragTarget() },
                (off.x.toRawBits().toLong() shl 32) or (off.y.toRawBits().toLong() and 0xFFFFFFFFL),
                listState,
                continuation,
            )
        }
    }

    return state
}
