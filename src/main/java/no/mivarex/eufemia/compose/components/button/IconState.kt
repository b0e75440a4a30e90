package no.mivarex.eufemia.compose.components.button

import app.icon.TintedIcon

/**
 * Only Success and Failed carry an icon; Empty and Loading always report null.
 */
sealed class IconState {
    abstract val iconData: TintedIcon?

    object Empty : IconState() {
        override val iconData: TintedIcon? = null
    }

    object Loading : IconState() {
        override val iconData: TintedIcon? = null
    }

    data class Success(override val iconData: TintedIcon) : IconState()

    data class Failed(override val iconData: TintedIcon) : IconState()
}
