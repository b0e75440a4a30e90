package elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The elevation steps of the Tetris components, from flat to raised.
 */
object Elevation {
    val standard: Dp = 1.dp
    val small: Dp = 2.dp
    val medium: Dp = 4.dp
    val raised: Dp = 8.dp
}
