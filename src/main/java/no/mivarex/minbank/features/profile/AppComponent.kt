package no.mivarex.minbank.features.profile

import androidx.navigation.ActionOnlyNavDirections as NavAction
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

abstract class AppComponent {

    companion object {
        /**
         * Each call builds a new NavAction holding only the action id, with no arguments.
         */
        fun defaultPalette(): NavDirections = NavAction(ResourceIds.action_default_palette)

        fun alternatePalette(): NavDirections = NavAction(ResourceIds.action_alternate_palette)
    }
}
