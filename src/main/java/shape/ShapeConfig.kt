package shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Shape tokens of the Eufemia theme, read through EufemiaTheme.shape. Corner radii grow from
 * small to large; rounded is the pill shape of the rounded programs.
 */
open class ShapeConfig(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val medium: CornerBasedShape = RoundedCornerShape(8.dp),
    val large: CornerBasedShape = RoundedCornerShape(16.dp),
    val card: CornerBasedShape = RoundedCornerShape(8.dp),
    val rounded: CornerBasedShape = RoundedCornerShape(percent = 50),
    val standard: CornerBasedShape = RoundedCornerShape(8.dp),
    val placeholder: CornerBasedShape = RoundedCornerShape(4.dp),
    val border: CornerBasedShape = RoundedCornerShape(8.dp),
    val cornerShape: CornerBasedShape = RoundedCornerShape(8.dp)
) {
    val default: CornerBasedShape get() = standard
}
