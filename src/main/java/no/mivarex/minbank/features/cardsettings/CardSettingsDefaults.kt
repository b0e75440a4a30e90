package no.mivarex.minbank.features.cardsettings

import app.flow.screens.ResourceIds
import navigation.NavAction
import y1.u_2

abstract class CardSettingsDefaults {
    companion object {
        /**
         * Builds the navigation action that opens the card settings screen.
         */
        fun createDefaults(): u_2 {
            return NavAction(ResourceIds.cardSettingsAction)
        }
    }
}
