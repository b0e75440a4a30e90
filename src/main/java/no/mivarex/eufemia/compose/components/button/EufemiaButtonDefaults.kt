/*
 * Supplies shared styling values for Eufemia buttons: color sets, content padding, a flat
 * elevation, a square size modifier and outlined border strokes. The color helpers read the
 * current EufemiaTheme colors as default arguments and pass them to Material3 ButtonDefaults, so
 * callers can override any single color and keep the rest. For outlined borders,
 * outlinedButtonBorder checks the active loyalty program and sends PRIDE to prideGradientColors,
 * which picks one of four prebuilt gradient lists by enabled state and system dark mode. Those
 * lists are built once when the object is initialized and are reused by every call.
 */
package no.mivarex.eufemia.compose.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.colors2.AppColors
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram

/**
 * A set of default values and helper functions for Eufemia's styled buttons.
 */
object EufemiaButtonDefaults {
    /**
     * Public minimum padding in dp, while the maximum width and animation duration below are
     * visible only inside this module.
     */
    val minimumPadding = 16.dp

    internal val maximumWidth = 300.dp

    /**
     * A plain Int with no unit type attached to it.
     */
    internal val animationDuration = 150

    /**
     * Returns the default button colors for the primary variant button.
     *
     * @param containerColor the background color of this button when enabled
     * @param contentColor the color of the content (text or icon) when enabled
     * @param disabledContainerColor the background color of this button when not enabled
     * @param disabledContentColor the color of the content (text or icon) when not enabled
     */
    @Composable
    fun buttonPrimaryColors(
        containerColor: Color = EufemiaTheme.colors.buttonPrimaryContainer,
        contentColor: Color = EufemiaTheme.colors.buttonPrimaryContent,
        disabledContainerColor: Color = EufemiaTheme.colors.buttonPrimaryContainer.copy(alpha = 0.4f),
        disabledContentColor: Color = EufemiaTheme.colors.buttonPrimaryContent.copy(alpha = 0.4f)
    ): ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )

    /**
     * Returns the default button colors for the primary light variant button.
     *
     * @param containerColor the background color of this button when enabled
     * @param contentColor the color of the content (text or icon) when enabled
     * @param disabledContainerColor the background color of this button when not enabled
     * @param disabledContentColor the color of the content (text or icon) when not enabled
     */
    @Composable
    fun buttonPrimaryLightColors(
        containerColor: Color = EufemiaTheme.colors.buttonPrimaryLightContainer,
        contentColor: Color = EufemiaTheme.colors.buttonPrimaryLightContent,
        disabledContainerColor: Color = EufemiaTheme.colors.buttonPrimaryLightContainer.copy(alpha = 0.4f),
        disabledContentColor: Color = EufemiaTheme.colors.buttonPrimaryLightContent.copy(alpha = 0.4f)
    ): ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )

    /**
     * Builds padding only for buttons whose IconState is Empty; icon buttons get zero padding and
     * rely on their own sizing.
     */
    @Composable
    fun contentPadding(
        buttonState: IconState,
        isCompact: Boolean
    ): PaddingValues {
        // Any state other than Empty falls through to the all-zero PaddingValues at the end.
        return if (buttonState == IconState.Empty) {
            if (isCompact) {
                // Compact text buttons get small horizontal and xxsmall vertical insets, so they
                // are tighter than the regular layout in both directions.
                PaddingValues(
                    start = Dimens.INSTANCE.small.dp,
                    top = Dimens.INSTANCE.xxsmall.dp,
                    end = Dimens.INSTANCE.small.dp,
                    bottom = Dimens.INSTANCE.xxsmall.dp
                )
            } else {
                // Regular text buttons get medium horizontal insets and no vertical inset, so
                // their height comes from the button's own minimum size.
                PaddingValues(start = Dimens.INSTANCE.medium.dp, top = 0.dp, end = Dimens.INSTANCE.medium.dp, bottom = 0.dp)
            }
        } else {
            PaddingValues()
        }
    }

    /**
     * Arguments are default, pressed, focused, hovered and disabled elevations, all zero, so the
     * button stays flat in every interaction state.
     */
    @Composable
    fun elevation(): ButtonElevation = ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)

    /**
     * Forces a square size: 32 by 32 dp when small, otherwise 48 by 48 dp.
     */
    internal fun Modifier.buttonSize(isSmall: Boolean): Modifier {
        return this.size(
            width = if (isSmall) 32.dp else 48.dp,
            height = if (isSmall) 32.dp else 48.dp,
        )
    }

    /**
     * No disabled container color is given, so the Material3 default applies to disabled outlined
     * buttons.
     */
    @Composable
    fun outlinedButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = EufemiaTheme.colors.buttonOutlined,
        disabledContentColor: Color = EufemiaTheme.colors.buttonOutlined.copy(alpha = 0.4f)
    ): ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor
    )

    /**
     * Returns a solid stroke for most programs, but a gradient stroke for PRIDE; for PRIDE the
     * color and disabledColor arguments are ignored.
     */
    @Composable
    fun outlinedButtonBorder(
        enabled: Boolean,
        width: Dp = 1.dp,
        color: Color = EufemiaTheme.colors.buttonOutlined,
        disabledColor: Color =
            EufemiaTheme.colors.buttonOutlined.copy(alpha = 0.4f)
    ): BorderStroke {

        // Read on every call, so a change of loyalty program in the theme changes the border on
        // the next recomposition.
        val theme = EufemiaTheme.loyaltyProgram

        return when (theme) {
            // Only width and enabled are forwarded; the gradient colors come from the fixed lists
            // below.
            LoyaltyProgram.PRIDE -> prideGradientColors(enabled, width)
            else -> {
                // Disabled borders use disabledColor, which by default is the outlined color at
                // 40% alpha, matching the alpha used for disabled content.
                BorderStroke(
                    width = width,
                    color = if (enabled) color else disabledColor
                )
            }
        }
    }

    // Picks the pride gradient for the enabled state and the system theme
    @Composable
    private fun prideGradientColors(enabled: Boolean, width: Dp): BorderStroke {
        // The four branches cover each pairing of enabled and dark mode. For example, a disabled
        // button in dark mode gets outlinedDarkColors.
        val colors: List<Color> = when {
            enabled && isSystemInDarkTheme() -> prideDarkColors
            !enabled && isSystemInDarkTheme() -> outlinedDarkColors
            enabled && !isSystemInDarkTheme() -> prideLightColors
            !enabled && !isSystemInDarkTheme() -> outlinedLightColors
            else -> throw IllegalStateException("Error!")
        }

        // Clamp keeps the end colors beyond the gradient's ends instead of repeating the bands.
        return BorderStroke(
            width = width,
            brush = Brush.linearGradient(colors = colors, tileMode = TileMode.Clamp)
        )
    }

    /**
     * Each AppColors value is converted to ULong and wrapped as a Color; red is the same getter in
     * the light and dark lists, and the other five use their Light or Dark variants.
     */
    private val prideLightColors = listOf(
        Color(AppColors.getPrideGradientRed().toULong()),
        Color(AppColors.getPrideGradientOrangeLight().toULong()),
        Color(AppColors.getPrideGradientYellowLight().toULong()),
        Color(AppColors.getPrideGradientGreenLight().toULong()),
        Color(AppColors.getPrideGradientBlueLight().toULong()),
        Color(AppColors.getPrideGradientPurpleLight().toULong()),
    )
    private val prideDarkColors = listOf(
        Color(AppColors.getPrideGradientRed().toULong()),
        Color(AppColors.getPrideGradientOrangeDark().toULong()),
        Color(AppColors.getPrideGradientYellowDark().toULong()),
        Color(AppColors.getPrideGradientGreenDark().toULong()),
        Color(AppColors.getPrideGradientBlueDark().toULong()),
        Color(AppColors.getPrideGradientPurpleDark().toULong()),
    )
    /**
     * Same six colors as prideLightColors at 40% alpha, used for disabled borders in light mode.
     */
    private val outlinedLightColors = listOf(
        Color(AppColors.getPrideGradientRed().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientOrangeLight().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientYellowLight().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientGreenLight().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientBlueLight().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientPurpleLight().toULong()).copy(alpha = 0.4f),
    )
    /**
     * Same six colors as prideDarkColors at 40% alpha, used for disabled borders in dark mode.
     */
    private val outlinedDarkColors = listOf(
        Color(AppColors.getPrideGradientRed().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientOrangeDark().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientYellowDark().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientGreenDark().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientBlueDark().toULong()).copy(alpha = 0.4f),
        Color(AppColors.getPrideGradientPurpleDark().toULong()).copy(alpha = 0.4f),
    )
}
