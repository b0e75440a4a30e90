/*
 * Defines a sealed set of toolbar items, so a `when` over them can be exhaustive without an else
 * branch.
 */
package no.mivarex.tetris.library.components.bottomsheet.toolbar

sealed interface ToolbarAction {
    data class Button(
        val text: String,
        val isLoading: Boolean = false,
        val isEnabled: Boolean = true,
        val onClick: () -> Unit,
    ) : ToolbarAction

    /**
     * Holds no data, so one shared instance serves every spacer.
     */
    object Spacer : ToolbarAction

    data class TextButton(
        val text: String,
        val isLoading: Boolean = false,
        val onClick: () -> Unit,
    ) : ToolbarAction
}
