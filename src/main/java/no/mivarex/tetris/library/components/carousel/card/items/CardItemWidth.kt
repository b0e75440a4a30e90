/*
 * Gives a card width equal to the screen width minus small spacing on both sides.
 */
package no.mivarex.tetris.library.components.carousel.card.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens

@Composable
public fun calculateCardWidth(): Dp {
    val configuration = LocalConfiguration.current
    // For example, a 360dp screen with small at 16 gives 360 - 32 = 328dp.
    return configuration.screenWidthDp.dp - Dimens.INSTANCE.small.dp * 2
}
