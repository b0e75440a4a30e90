/*
 * Holds composable lambdas as singleton fields. One hosts snackbars for a given SnackbarHostState.
 * Two render PdfViewerScreen in its Loading and Failed states, with no-op callbacks and a bound
 * coroutine scope.
 */
package no.mivarex.minbank.features.pdfviewer

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import scopes.CoroutineScopes

object ComposableSingletonsPdfViewerScreen {
  @JvmField
  val lambda1: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(hostState = it, modifier = Modifier) }

  @JvmField
  val lambda2: @Composable () -> Unit = {
    val state = PdfViewerState.Loading("Toolbar")
    val coroutineScope = CoroutineScopes.bindCoroutineScope()
    PdfViewerScreen(state, {}, {}, {}, coroutineScope)
  }

  /**
   * The Failed state carries the same toolbar text plus an error code string.
   */
  @JvmField
  val lambda3: @Composable () -> Unit = {
    val state = PdfViewerState.Failed("Toolbar", "EX_12")
    val coroutineScope = CoroutineScopes.bindCoroutineScope()
    PdfViewerScreen(state, {}, {}, {}, coroutineScope)
  }
}
