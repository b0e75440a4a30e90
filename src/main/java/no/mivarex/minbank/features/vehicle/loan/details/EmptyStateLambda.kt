/*
 * Draws VehicleLoanDetailsScreen in its Loading state with the toolbar icon hidden and a plain
 * Modifier, so the screen renders with no backing logic.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object EmptyStateLambda {

    val instance: @Composable () -> Unit = {
        val emptyState = VehicleLoanDetailsState.Loading(
            toolbarIconVisible = false,
        )

        VehicleLoanDetailsScreen(
            emptyState,
            object : () -> Unit {
                override fun invoke() {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            object : Function1<String, Unit> {
                // Each string goes to onTextChanged, whose body is empty, so text input changes
                // nothing, as with the four no-argument callbacks.
                override fun invoke(text: String) {
                    onTextChanged(text)
                }

                fun onTextChanged(it: String) {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            Modifier
        )
    }
}
