package no.mivarex.minbank.features.settings

import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import androidx.navigation.NavDirections as Directions
import app.flow.screens.ResourceIds

/**
 * Holds only static factories. Each call builds a new ActionDirections for a fixed resource id,
 * and nothing is cached or shared between calls.
 */
abstract class SettingsIcons {
  companion object {
    fun getCardIcon(): Directions {
      return ActionDirections(ResourceIds.cardAction)
    }

    fun getLockIcon(): Directions {
      return ActionDirections(ResourceIds.lockAction)
    }

    fun getBellIcon(): Directions {
      return ActionDirections(ResourceIds.bellAction)
    }

    fun getShieldIcon(): Directions {
      return ActionDirections(ResourceIds.shieldAction)
    }

    fun getGlobeIcon(): Directions {
      return ActionDirections(ResourceIds.globeAction)
    }

    fun getPhoneIcon(): Directions {
      return ActionDirections(ResourceIds.phoneAction)
    }
  }
}
