package no.mivarex.eufemia.compose.components.progressindicator

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of eufemia progress indicators.
 */
enum class LinearProgressSize(private val sizeInDp: Dp) {
    /**
     * Medium and Large are twice and three times Small: 4, 8, 12 dp.
     */
    Small(4.dp), Medium(8.dp), Large(12.dp);

    /**
     * Gets the progress indicator height in density independent pixels (dp).
     */
    fun getSizeInDp(): Dp = sizeInDp
}
