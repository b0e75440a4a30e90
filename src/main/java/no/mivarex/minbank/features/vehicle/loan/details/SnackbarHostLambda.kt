/*
 * Wraps SnackbarHost so the passed SnackbarHostState drives it, with no layout or styling added.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal object SnackbarHostLambda {
    val instance: @Composable (hostState: SnackbarHostState) -> Unit = { hostState ->
        SnackbarHost(hostState = hostState)
    }
}
