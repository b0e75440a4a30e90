package app.ui.progress

import android.graphics.drawable.Drawable

/**
 * Inputs for a circular progress view: total, remaining count, bottom text and background flag are
 * required, while icon, colours, direction and size are optional.
 */
data class CircularProgressAttrs(
    val total: Int,
    val remaining: Int,
    val daysAnimationsEnabled: Boolean = false,
    val progressBottomText: String,
    val onColoredBackground: Boolean,
    val icon: Drawable? = null,
    val iconSize: Int? = null,
    val progressText: String? = null,
    val colorPair: SwipeColors? = null,
    val clockwise: Boolean? = null,
    val size: Int? = null,
    val reverseAnimation: Boolean = false,
)
