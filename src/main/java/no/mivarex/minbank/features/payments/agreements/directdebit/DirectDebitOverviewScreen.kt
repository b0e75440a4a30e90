package no.mivarex.minbank.features.payments.agreements.directdebit

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.snackbar.SnackBarHost

/**
 * Built once at file level so every caller shares one lambda instance.
 */
private val snackbarHostLambda: @[Composable] ((SnackbarHostState) -> Unit) = {
    SnackBarHost(hostState = it)
}
