package elevation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Elevations of surfaces, cards and dialogs.
 */
object Elevations {
    val surface: Dp = 1.dp
    val card: Dp = 1.dp
    val level2: Dp = 3.dp
    val elevation: Dp = 6.dp
}
