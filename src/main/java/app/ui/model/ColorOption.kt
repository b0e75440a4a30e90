/*
 * Models a colour choice that is either absent (NoColor) or a concrete Compose Color.
 */
package app.ui.model

import androidx.compose.ui.graphics.Color

sealed interface ColorOption {
    object NoColor : ColorOption

    data class ColorValue(val color: Color) : ColorOption
}
