/*
 * Builds the navigation directions for the tips list and tip detail screens, each an action-only
 * direction with no arguments.
 */
package no.mivarex.minbank.features.renronia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

abstract class TipsNavigation {
    companion object {
        fun toTipsList(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_tips_list)
        }

        fun toTipsDetail(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_tips_detail)
        }
    }
}
