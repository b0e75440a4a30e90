package dimensions

import androidx.compose.ui.unit.Dp
import elevation.Elevation

/**
 * The elevation a screen's top bar takes once its list has been scrolled; unscrolled it lies flat.
 */
object TopBarElevation {
    val scrolled: Dp = Elevation.small
}
