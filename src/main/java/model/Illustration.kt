package model

import androidx.annotation.DrawableRes

/**
 * A picture shown on an info screen, with the text a screen reader reads for it.
 */
data class Illustration(
    @DrawableRes val imageRes: Int,
    val contentDescription: String?,
)
