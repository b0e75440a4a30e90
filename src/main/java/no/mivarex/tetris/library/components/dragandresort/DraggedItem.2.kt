package no.mivarex.tetris.library.components.dragandresort

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset

internal data class DraggedItem(
    val height: Int,
    val key: Any,
    val overlay: @Composable () -> Unit,
    val offset: Offset,
)
