/*
 * Describes what a screen's snackbar shows: nothing, or a message built from string resources.
 */
package no.mivarex.tetris.library.util

import androidx.annotation.StringRes
import androidx.compose.material.SnackbarDuration

sealed interface SnackbarUiState {
    data object Idle : SnackbarUiState
    /**
     * Not a data class, so equality is by identity; each new instance is a distinct effect key and
     * is shown again.
     */
    class Message(
        @StringRes val messageResId: Int,
        @StringRes val actionLabelResId: Int? = null,
        val duration: SnackbarDuration = SnackbarDuration.Short,
        val actionPayload: Any? = null,
    ) : SnackbarUiState
}
