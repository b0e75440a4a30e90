/*
 * Shows a snackbar on the scaffold for each Message state and reports how it ended. Text and the
 * optional action label are resolved from string resources of the current Context. The code then
 * waits for the user and calls onDismissed, or onActionPerformed with the stored payload cast to
 * T.
 */
package no.mivarex.tetris.library.util

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Effect that listens to [snackbarUiState] and shows a snackbar whenever a [SnackbarUiState.Message] is emitted.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> SnackbarScaffoldEffect(
    scaffoldState: ScaffoldState,
    snackbarUiState: SnackbarUiState,
    onDismissed: () -> Unit = {},
    onActionPerformed: (T) -> Unit = {},
) {
    val context = LocalContext.current

    // A new state cancels the running effect, including a snackbar still being shown, while Idle
    // exits immediately.
    LaunchedEffect(snackbarUiState) {
        if (snackbarUiState !is SnackbarUiState.Message) return@LaunchedEffect

        // Suspends until the snackbar is dismissed or its action is tapped.
        val result = scaffoldState.snackbarHostState.showSnackbar(
            message = context.resources.getString(snackbarUiState.messageResId),
            actionLabel = snackbarUiState.actionLabelResId?.let { context.resources.getString(it) },
            duration = snackbarUiState.duration
        )
        when (result) {
            SnackbarResult.Dismissed -> onDismissed()
            // When no payload was supplied, tapping the action calls no callback.
            SnackbarResult.ActionPerformed -> snackbarUiState.actionPayload?.let { onActionPerformed(it as T) }
        }
    }
}
