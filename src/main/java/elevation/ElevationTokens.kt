package elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Elevation of the Eufemia card in every interaction state.
 */
object ElevationTokens {
    val card: Dp = 1.dp
}
