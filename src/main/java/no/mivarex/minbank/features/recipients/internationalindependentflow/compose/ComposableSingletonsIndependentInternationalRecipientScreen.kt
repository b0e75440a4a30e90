/*
 * Keeps the composable snackbar host lambda as one shared instance, so the recipient screen can
 * reuse it to render SnackBarHost.
 */
package no.mivarex.minbank.features.recipients.internationalindependentflow.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.snackbar.SnackBarHost

internal object ComposableSingletonsIndependentInternationalRecipientScreenKt {

  // Snackbar host content used by the recipient screen
  @JvmField
  internal var lambda1: @Composable (SnackbarHostState) -> Unit = {
    SnackBarHost(it)
  }

  /**
   * Returns the stored field, so callers see any later reassignment of it.
   */
  internal fun getLambda1(): @Composable (SnackbarHostState) -> Unit {
    return lambda1
  }
}
