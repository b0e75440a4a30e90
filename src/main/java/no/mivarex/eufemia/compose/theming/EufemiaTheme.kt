/*
 * Gives composables one entry point to the current theme values. Each property reads the current
 * value of a composition local returned by a getter function, so the result depends on which
 * providers enclose the calling composable. All getters are read-only composable, so they can be
 * read only during composition and only read values.
 */
package no.mivarex.eufemia.compose.theming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

import app.colors2.ColorPalette
import app.colors2.AppColors

import shape.ShapeConfig

import app.theme.EufemiaTypography
import app.theme.TypographyLocal

@Stable
public object EufemiaTheme {
    /**
     * Access color palette
     */
    public val colors: ColorPalette
        @Composable
        @ReadOnlyComposable
        get() = AppColors.getLocalColors().current

    /**
     * Access typography tokens
     */
    public val typography: EufemiaTypography
        @Composable
        @ReadOnlyComposable
        get() = TypographyLocal.getLocalTypography().current

    /**
     * Access shape tokens
     */
    public val shape: ShapeConfig
        /**
         * Shape tokens are read from the local returned by getLocalThemeConfig, which supplies a
         * ShapeConfig.
         */
        @Composable
        @ReadOnlyComposable
        get() = getLocalThemeConfig().current

    /**
     * Access loyalty program
     */
    public val loyaltyProgram: LoyaltyProgram
        @Composable
        @ReadOnlyComposable
        get() = getLocalLoyaltyProgram().current

    /**
     * Access overlay type
     */
    public val overlayType: OverlayType
        @Composable
        @ReadOnlyComposable
        get() = getLocalOverlayType().current
}
