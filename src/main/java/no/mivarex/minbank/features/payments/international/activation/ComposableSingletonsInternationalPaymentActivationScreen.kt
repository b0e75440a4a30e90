/*
 * Keeps one shared composable lambda that renders the library snackbar host for any given
 * SnackbarHostState.
 */
package no.mivarex.minbank.features.payments.international.activation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.snackbar.SnackBarHost

internal object ComposableSingletonsInternationalPaymentActivationScreenKt {
  val snackBarHost: @Composable (SnackbarHostState) -> Unit = { state ->
    SnackBarHost(state)
  }
}
