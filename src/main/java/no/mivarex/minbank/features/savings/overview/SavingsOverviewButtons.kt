package no.mivarex.minbank.features.savings.overview

import app.flow.screens.ResourceIds
import y1.a_2
import y1.u_2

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
        fun primaryButton(): u_2 = a_2(ResourceIds.primaryButtonAction)

        /**
         * These follow the same pattern as primaryButton, each bound to its own ResourceIds
         * action.
         */
        fun secondaryButton(): u_2 = a_2(ResourceIds.secondaryButtonAction)

        fun tertiaryButton(): u_2 = a_2(ResourceIds.tertiaryButtonAction)

        fun quaternaryButton(): u_2 = a_2(ResourceIds.quaternaryButtonAction)

    }
}
