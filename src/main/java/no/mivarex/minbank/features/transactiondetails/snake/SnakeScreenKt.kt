/*
 * Renders a SnackbarHost bound to whatever SnackbarHostState it is given.
 */
package no.mivarex.minbank.features.transactiondetails.snake

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Takes the host state as a parameter instead of creating one, so the caller owns it.
 */
private val snackbarLambda: @Composable (SnackbarHostState) -> Unit = { state ->
    SnackbarHost(hostState = state)
}
