/*
 * Collects this package's composable lambdas into one object, with each field typed like the
 * instance it reads. The reads run once, when the object initialises. After that, every reference
 * to a field yields the same lambda value.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

object VehicleLoanDetailsScreenSingletons {
    val snackbarHostLambda: @Composable (
        hostState: SnackbarHostState
    ) -> Unit = SnackbarHostLambda.instance

    val infoCardsLambda: @Composable LazyItemScope.() -> Unit =
        InfoCardsLambda.instance

    val generalInfoLoadingLambda: @Composable LazyItemScope.() -> Unit =
        GeneralInfoLoadingLambda.instance

    val vehicleValueLoadingLambda: @Composable LazyItemScope.() -> Unit =
        VehicleValueLoadingLambda.instance

    val loanDetailsLambda: @Composable () -> Unit =
        LoanDetailsLambda.instance

    val emptyStateLambda: @Composable () -> Unit =
        EmptyStateLambda.instance

    val errorStateLambda: @Composable () -> Unit =
        ErrorStateLambda.instance
}
