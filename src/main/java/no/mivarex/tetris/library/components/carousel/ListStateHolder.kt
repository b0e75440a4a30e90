/*
 * Remembers a CarouselState built once from the first list given. Lists passed on later
 * recompositions are ignored.
 */
package no.mivarex.tetris.library.components.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun <T> rememberListStateHolder(
    list: List<T> = emptyList()
): CarouselState {
    return remember { CarouselState(list) }
}
