package no.mivarex.eufemia.compose.components.model

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Returns this color, or the current content color with the current content alpha when it is null.
 */
@Composable
fun Color?.orDefaultTint(): Color {
    // A null tint takes the ambient content color, with its alpha replaced by LocalContentAlpha.
    return this ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
}
