/*
 * Wraps lazy-list items in AnimatedVisibility so rows fade in or out, and reads LazyListState to
 * tell whether the list has left its start and which way it moves. isScrollingUp keeps the last
 * seen position in remembered state and overwrites it on each derived read.
 */
package no.mivarex.minbank.common.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * The item slot stays in the list while hidden; only its content animates, by default with a 100
 * ms fade and no delay.
 */
fun LazyListScope.animatedItem(
    visible: Boolean,
    enter: EnterTransition = fadeIn(tween(100, 0), initialAlpha = 0F),
    exit: ExitTransition = fadeOut(tween(100, 0), targetAlpha = 0F),
    key: Any? = null,
    contentType: Any? = null,
    content: (@Composable LazyItemScope.() -> Unit)
) {
    item(key, contentType) {
        AnimatedVisibility(visible, enter = enter, exit = exit) {
            content()
        }
    }
}

/**
 * One visible flag drives every item, and no key is given, so items are keyed by position.
 */
fun <T> LazyListScope.animatedItems(
    items: List<T>,
    visible: Boolean,
    enter: EnterTransition,
    exit: ExitTransition,
    itemContent: @Composable LazyItemScope.(item: T) -> Unit
) {
    items(items) { item ->
        AnimatedVisibility(visible, enter = enter, exit = exit) {
            itemContent(item)
        }
    }
}

/**
 * For example, index 0 with offset 12 already counts as scrolled.
 */
val LazyListState.hasScrolled: Boolean
    get() = derivedStateOf { firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 0 }.value

// True while the list moves towards its start or stays where it was.
@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // Remembered per state object, so a new LazyListState starts from its own position.
    var previousIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            // A changed index decides alone: previous 5 and now 3 gives true.
            if (previousIndex != this.firstVisibleItemIndex) {
                previousIndex > this.firstVisibleItemIndex
            } else {
                previousScrollOffset >= this.firstVisibleItemScrollOffset
            }.also {
                previousIndex = this.firstVisibleItemIndex
                previousScrollOffset = this.firstVisibleItemScrollOffset
            }
        }
    }.value
}
