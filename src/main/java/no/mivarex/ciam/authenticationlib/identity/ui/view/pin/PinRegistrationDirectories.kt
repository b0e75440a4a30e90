/*
 * Builds the navigation action from PIN input to PIN confirm, and the private constructor leaves
 * only the companion factory usable.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import no.mivarex.minbank.R

abstract class PinRegistrationDirectories private constructor() {

    companion object {
        fun createDirections() : NavDirections {
            return ActionOnlyNavDirections(R.id.action_pin_input_to_pin_confirm)
        }
    }
}
