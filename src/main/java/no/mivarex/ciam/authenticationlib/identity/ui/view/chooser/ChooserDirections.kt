/*
 * Builds NavDirections for the login chooser screens. Each factory wraps a NavActionIds action in
 * ActionOnlyNavDirections, which carries no arguments. The exception is errorFlow, which delegates
 * to ErrorFlowDirections.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.chooser

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import identity.errors.ErrorFlowDirections
import identity.errors.NavActionIds

internal abstract class ChooserDirections {

    companion object {

        fun loginChooser(): NavDirections {
            return ActionOnlyNavDirections(NavActionIds.loginChooser)
        }

        fun errorFlow(): NavDirections {
            return ErrorFlowDirections.defaultAction()
        }

        /**
         * An alias that yields the same directions as loginChooser.
         */
        fun create(): NavDirections = loginChooser()

        fun actionToBiometric(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionToBiometric)

        fun actionToPin(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionToPin)
    }

}
