/*
 * Draws VehicleLoanDetailsScreen in its Error state with the toolbar icon hidden and a fixed
 * message, and wires every callback to an object whose invoke does nothing.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ErrorStateLambda {

    /**
     * The error message is one literal passed unchanged, so the "(CODE)" text reaches the screen
     * exactly as written and nothing is substituted into it.
     */
    val instance: @Composable () -> Unit = {
        VehicleLoanDetailsScreen(
            state = VehicleLoanDetailsState.Error(
                toolbarIconVisible = false,
                errorMessage = "We can not load your vehicle loan details, here is the error code. (CODE)"
            ),
            object : () -> Unit {
                override fun invoke() {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            object : Function1<String, Unit> {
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
