/*
 * Holds one reusable composable lambda that renders snackbars from whatever SnackbarHostState it
 * is given.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.snackbar.SnackBarHost

object ComposableSingletonsRecurringPaymentsOverviewScreenKt {

    /**
     * Being a val on an object, every caller reuses this single lambda instance.
     */
    val `snackbarHostLambda` : @Composable ((SnackbarHostState) -> Unit) = { snackbarHostState ->
        SnackBarHost(snackbarHostState)
    }

}
