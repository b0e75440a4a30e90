package no.mivarex.tetris.library.components.appbar

import androidx.compose.runtime.Composable
import no.mivarex.eufemia.compose.theming.getLocalLoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram

/**
 * Decide whether the current theme should display [AppBarOutline]. This applies to [AppBarType.OUTLINED],
 * and also to [AppBarType.UNDEFINED] if the current loyalty program is [LoyaltyProgram.LIGHT_ALTERNATIVE].
 */
@Composable
fun shouldDrawOutline(type: AppBarType) =
    when (type) {
        // Reading getLocalLoyaltyProgram().current is why this function must be composable; it is
        // re-evaluated when the provided program changes.
        AppBarType.UNDEFINED -> getLocalLoyaltyProgram().current == LoyaltyProgram.LIGHT_ALTERNATIVE
        AppBarType.OUTLINED -> true
        else -> false
    }
