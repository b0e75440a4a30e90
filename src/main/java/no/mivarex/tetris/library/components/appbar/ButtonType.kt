package no.mivarex.tetris.library.components.appbar

/**
 * The button in the right slot of an app bar: none, or a primary button.
 */
sealed interface ButtonType {
    object ButtonEmpty : ButtonType

    data class ButtonPrimary(
        val title: String,
        val onClick: () -> Unit,
        val isEnabled: Boolean = true
    ) : ButtonType
}
