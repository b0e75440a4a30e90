package no.mivarex.minbank.features.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

abstract class AppComponent {

    companion object {
        /**
         * Each call builds a new ActionOnlyNavDirections holding only the action id, with no arguments.
         */
        fun defaultPalette(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_default_palette)

        fun alternatePalette(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_alternate_palette)
    }
}
