/*
 * Holds a shared composable lambda that renders the library SnackBarHost for whatever
 * SnackbarHostState it is given.
 */
package no.mivarex.minbank.features.payments.international.newrecipient

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.snackbar.SnackBarHost

internal val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit =
    { snackbarHostState ->
        SnackBarHost(snackbarHostState)
    }
