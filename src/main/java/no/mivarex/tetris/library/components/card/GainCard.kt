/*
 * Holds the data for a gain card and derives its percent label, an arrow direction from the sign
 * of the gained value, and a fixed arrow size.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.math.BigDecimal

class GainCard(
    val tag: Any,
    val headerText: String,
    private val gainedValue: BigDecimal,
    val gainedText: String,
    private val percent: Double,
    val date: String,
    val startValue: Color,
    val endValue: Color,
    val arrowIconContentDescription: String
) {

    val percentText: String
        get() = "$percent %"

    fun getArrowDirection(): ArrowDirection {
        return when {
            // compareTo ignores scale, so 0.00 and 0 both count as zero, which equals would not
            // do.
            gainedValue.compareTo(0.0.toBigDecimal()) == 0 -> {
                ArrowDirection.HorizontalRight
            }
            gainedValue < 0.0.toBigDecimal() -> {
                ArrowDirection.Down
            }
            else -> {
                ArrowDirection.Up
            }
        }
    }

    fun getArrowSize(): Dp = 54.dp
}
