/*
 * Describes an icon by resource id, description and optional tint, and toImageModel copies those
 * three values into a TintedIcon.
 */
package app.ui.model

import androidx.compose.ui.graphics.Color
import app.icon.TintedIcon

data class IconSpec(
    val iconRes: Int,
    val contentDescription: String?,
    val tint: Color? = null,
) {
    fun toImageModel(): TintedIcon = TintedIcon(
        iconRes = iconRes,
        contentDescription = contentDescription,
        tint = tint,
    )
}
