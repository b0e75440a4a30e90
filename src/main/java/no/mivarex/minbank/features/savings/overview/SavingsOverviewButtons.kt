package no.mivarex.minbank.features.savings.overview

import app.flow.screens.ResourceIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Provides factory methods for creating the navigation directions
 * for the button actions on the savings overview screen.
 */
abstract class SavingsOverviewButtons {

    /**
     * Companion functions let callers use SavingsOverviewButtons.primaryButton() without an
     * instance, since the class itself is abstract.
     */
    companion object {
        /**
         * Defines the navigation action for the primary button.
         * @return the directions for the primary button action.
         */
        fun primaryButton(): NavDirections = ActionOnlyNavDirections(ResourceIds.primaryButtonAction)

        /**
         * These follow the same pattern as primaryButton, each bound to its own ResourceIds
         * action.
         */
        fun secondaryButton(): NavDirections = ActionOnlyNavDirections(ResourceIds.secondaryButtonAction)

        fun tertiaryButton(): NavDirections = ActionOnlyNavDirections(ResourceIds.tertiaryButtonAction)

        fun quaternaryButton(): NavDirections = ActionOnlyNavDirections(ResourceIds.quaternaryButtonAction)

    }
}
