/*
 * Supplies the default navigation directions for card settings: an action-only direction with no
 * arguments, built from ResourceIds.cardSettingsAction.
 */
package no.mivarex.minbank.features.cardsettings

import app.flow.screens.ResourceIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class CardSettingsDefaults {
    companion object {
        fun createDefaults(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.cardSettingsAction)
        }
    }
}
