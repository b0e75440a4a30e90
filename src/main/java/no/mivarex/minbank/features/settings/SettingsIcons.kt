package no.mivarex.minbank.features.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

/**
 * Holds only static factories. Each call builds a new ActionOnlyNavDirections for a fixed resource id,
 * and nothing is cached or shared between calls.
 */
abstract class SettingsIcons {
  companion object {
    fun getCardIcon(): NavDirections {
      return ActionOnlyNavDirections(ResourceIds.cardAction)
    }

    fun getLockIcon(): NavDirections {
      return ActionOnlyNavDirections(ResourceIds.lockAction)
    }

    fun getBellIcon(): NavDirections {
      return ActionOnlyNavDirections(ResourceIds.bellAction)
    }

    fun getShieldIcon(): NavDirections {
      return ActionOnlyNavDirections(ResourceIds.shieldAction)
    }

    fun getGlobeIcon(): NavDirections {
      return ActionOnlyNavDirections(ResourceIds.globeAction)
    }

    fun getPhoneIcon(): NavDirections {
      return ActionOnlyNavDirections(ResourceIds.phoneAction)
    }
  }
}
