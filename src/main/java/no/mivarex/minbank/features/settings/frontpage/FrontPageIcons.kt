/*
 * Wraps navigation action ids in argument-free directions, and the cancel, save and confirm
 * helpers just reuse the hints, MiriZo and hero settings actions.
 */
package no.mivarex.minbank.features.settings.frontpage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

abstract class FrontPageIcons {
    companion object {
        /**
         * Each builder carries only a destination action id from ResourceIds, so no arguments
         * travel with the navigation.
         */
        fun actionToMiriZoSettings(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.actionToMiriZoSettings)

        fun actionToHeroSettings(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.actionToHeroSettings)

        fun actionToHintsSettings(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.actionToHintsSettings)

        // The front page settings' events: each setting row opens its own settings (see
        // FrontPageSettingsViewModelV2.emitSettingEvent).
        fun cancelDirections(): NavDirections = actionToHintsSettings()

        fun saveDirections(): NavDirections = actionToMiriZoSettings()

        fun confirmDirections(): NavDirections = actionToHeroSettings()
    }
}
