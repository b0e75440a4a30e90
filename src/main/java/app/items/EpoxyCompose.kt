/*
 * Wraps a composable content lambda with an id, optional keys and an optional test tag.
 */
package app.items

import androidx.compose.runtime.Composable
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class EpoxyCompose(
    val id: String,
    val keys: List<*>?,
    val testTag: String? = null,
    val content: @Composable () -> Unit,
) : CarouselDefaults()
