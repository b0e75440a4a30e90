/*
 * Holds one composable lambda in a singleton object that shows a SnackBarHost for the
 * SnackbarHostState passed to it.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.snackbar.SnackBarHost

internal object ComposableSingletonsSwapAgreementDetailsScreenKt {
    val `lambda-1`: @Composable (SnackbarHostState) -> Unit = { snackbarHostState ->
        SnackBarHost(snackbarHostState)
    }
}
