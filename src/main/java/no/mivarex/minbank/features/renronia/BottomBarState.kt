package no.mivarex.minbank.features.renronia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

/** The tips screen's way to the seasonal bottom-bar theme (action id actionToSeasonalTheme). */
object BottomBarState {
    fun actionToSeasonalTheme(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionToSeasonalTheme)
}
