package no.mivarex.tetris.library.components.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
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

/**
 * The same padding on all four sides, given in dp. For Java callers, which cannot call
 * PaddingValues(Dp) by its compiled name.
 */
fun paddingValuesOf(all: Float): PaddingValues = PaddingValues(all.dp)
