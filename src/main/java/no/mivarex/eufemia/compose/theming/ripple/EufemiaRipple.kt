/*
 * Supplies the Compose Material ripple color and alpha for one loyalty program and light flag.
 * PRIDE takes its ripple color from EufemiaTheme.colors. Other programs take the color, and all
 * programs take the alpha, from RippleTheme's defaults derived from the current LocalContentColor.
 * The file-level suppression lets the class implement RippleTheme despite that interface's
 * deprecation-error level.
 */
@file:Suppress("DEPRECATION_ERROR")

package no.mivarex.eufemia.compose.theming.ripple

import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram

class EufemiaRipple(
    private val loyaltyProgram: LoyaltyProgram,
    private val isLight: Boolean
) : RippleTheme {
    @Composable
    override fun defaultColor() =
        if (loyaltyProgram == LoyaltyProgram.PRIDE) {
            EufemiaTheme.colors.rippleColor
        } else {
            RippleTheme.defaultRippleColor(LocalContentColor.current, this.isLight)
        }

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(LocalContentColor.current, this.isLight)
}
