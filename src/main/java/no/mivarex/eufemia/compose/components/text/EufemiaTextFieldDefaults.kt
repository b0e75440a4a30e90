/*
 * Holds the text-field defaults for the design system: a fixed content padding, a shape and
 * container colour chosen from EufemiaTheme's loyalty program and the system dark-mode setting,
 * and two builders that turn theme colours into Material 3 TextFieldColors, one for the outlined
 * variant and one for the filled one. The private background getter feeds only the outlined
 * builder's containerColor default, so the SBANKEN dark-mode tint never reaches the filled
 * variant, whose container defaults to the theme surface. Every member except the padding reads
 * the theme through a composable getter or function, so it must be read inside composition and is
 * recomputed on each read.
 */
package no.mivarex.eufemia.compose.components.text

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.colors2.AppColors
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram

/**
 * Only contentPadding is stored. Every other member computes its value each time it is read, so
 * nothing here caches theme state.
 */
object EufemiaTextFieldDefaults {
    /**
     * Fixed at 16 dp, whatever the theme or loyalty program.
     */
    val contentPadding = 16.dp

    /**
     * Needs a composable getter rather than a stored value because it reads both the theme and
     * isSystemInDarkTheme, and either can change while the app runs.
     */
    private val outlinedTextFieldBackgroundColor
        @Composable
        get() = when {
            // Only SBANKEN in system dark mode takes the chart colour; SBANKEN in light mode and
            // every other program fall back to the theme surface. The AppColors value goes through
            // toULong into Color's packed-value constructor, so it is read as Compose's packed
            // colour representation rather than as an ARGB int.
            EufemiaTheme.loyaltyProgram == LoyaltyProgram.SBANKEN && isSystemInDarkTheme() -> Color(AppColors.getChartBlueAlpha50().toULong())
            else -> EufemiaTheme.colors.surface
        }

    /**
     * SBANKEN gets the theme's rounded shape and every other program gets the standard one, so a
     * newly added LoyaltyProgram value lands in the standard branch without any change here.
     */
    val shape: Shape
        @Composable
        get() = when (EufemiaTheme.loyaltyProgram) {
            LoyaltyProgram.SBANKEN -> EufemiaTheme.shape.rounded
            else -> EufemiaTheme.shape.standard
        }

    /**
     * Kotlin evaluates default arguments left to right, so a default may only use parameters
     * declared above it, and overriding one parameter moves every default derived from it. For
     * example, passing focusedLeadingIconColor also changes the defaults of
     * unfocusedLeadingIconColor and disabledLeadingIconColor, and passing errorTrailingIconColor
     * changes the default of focusedLabelColor. textColor is reused for the focused, unfocused and
     * error text states, and containerColor for both focused and unfocused containers. With no
     * arguments, disabledTextColor is the theme text colour at ContentAlpha.disabled alpha, and
     * containerColor comes from the private background getter above.
     */
    @Composable
    fun outlinedTextFieldColors(
        textColor: Color = EufemiaTheme.colors.text,
        disabledTextColor: Color = textColor.copy(alpha = ContentAlpha.disabled),
        containerColor: Color = outlinedTextFieldBackgroundColor,
        cursorColor: Color = EufemiaTheme.colors.outline,
        errorCursorColor: Color = EufemiaTheme.colors.label,
        focusedBorderColor: Color = EufemiaTheme.colors.outline,
        unfocusedBorderColor: Color = EufemiaTheme.colors.outline,
        disabledBorderColor: Color = unfocusedBorderColor.copy(alpha = ContentAlpha.disabled),
        errorBorderColor: Color = EufemiaTheme.colors.label,
        focusedLeadingIconColor: Color = EufemiaTheme.colors.outline,
        unfocusedLeadingIconColor: Color = focusedLeadingIconColor.copy(alpha = ContentAlpha.disabled),
        disabledLeadingIconColor: Color = focusedLeadingIconColor,
        errorLeadingIconColor: Color = EufemiaTheme.colors.accent,
        focusedTrailingIconColor: Color = errorLeadingIconColor.copy(alpha = ContentAlpha.disabled),
        unfocusedTrailingIconColor: Color = EufemiaTheme.colors.label,
        disabledTrailingIconColor: Color = EufemiaTheme.colors.outline.copy(alpha = ContentAlpha.high),
        errorTrailingIconColor: Color = EufemiaTheme.colors.text.copy(alpha = ContentAlpha.medium),
        focusedLabelColor: Color = errorTrailingIconColor.copy(alpha = ContentAlpha.disabled),
        unfocusedLabelColor: Color = EufemiaTheme.colors.label,
        disabledLabelColor: Color = EufemiaTheme.colors.text.copy(alpha = ContentAlpha.medium),
        errorLabelColor: Color = disabledLabelColor.copy(alpha = ContentAlpha.disabled),
    ): TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = disabledTextColor,
        errorTextColor = textColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = unfocusedBorderColor,
        disabledBorderColor = disabledBorderColor,
        errorBorderColor = errorBorderColor,
        focusedLeadingIconColor = focusedLeadingIconColor,
        disabledLeadingIconColor = unfocusedLeadingIconColor,
        errorLeadingIconColor = disabledLeadingIconColor,
        focusedTrailingIconColor = errorLeadingIconColor,
        disabledTrailingIconColor = focusedTrailingIconColor,
        errorTrailingIconColor = unfocusedTrailingIconColor,
        focusedLabelColor = disabledTrailingIconColor,
        unfocusedLabelColor = errorTrailingIconColor,
        disabledLabelColor = focusedLabelColor,
        errorLabelColor = unfocusedLabelColor,
        focusedPlaceholderColor = disabledLabelColor,
        unfocusedPlaceholderColor = disabledLabelColor,
        disabledPlaceholderColor = errorLabelColor,
        errorPlaceholderColor = disabledLabelColor,
    )

    /**
     * The same ordering rule applies here. disabledTextColor defaults to textColor at disabled
     * alpha, so passing only textColor changes it as well. Three of the indicator defaults are
     * Color.Unspecified rather than theme colours.
     */
    @Composable
    fun textFieldColors(
        textColor: Color = EufemiaTheme.colors.text,
        disabledTextColor: Color = textColor.copy(alpha = ContentAlpha.disabled),
        containerColor: Color = EufemiaTheme.colors.surface,
        cursorColor: Color = EufemiaTheme.colors.outline,
        errorCursorColor: Color = EufemiaTheme.colors.label,
        focusedIndicatorColor: Color = Color.Unspecified,
        unfocusedIndicatorColor: Color = Color.Unspecified,
        disabledIndicatorColor: Color = Color.Unspecified,
        errorIndicatorColor: Color = EufemiaTheme.colors.label,
        focusedLeadingIconColor: Color = EufemiaTheme.colors.outline,
        unfocusedLeadingIconColor: Color = focusedLeadingIconColor.copy(alpha = ContentAlpha.disabled),
        disabledLeadingIconColor: Color = focusedLeadingIconColor,
        errorLeadingIconColor: Color = EufemiaTheme.colors.accent,
        focusedTrailingIconColor: Color = errorLeadingIconColor.copy(alpha = ContentAlpha.disabled),
        unfocusedTrailingIconColor: Color = EufemiaTheme.colors.label,
        disabledTrailingIconColor: Color = EufemiaTheme.colors.outline.copy(alpha = ContentAlpha.high),
        errorTrailingIconColor: Color = EufemiaTheme.colors.text.copy(alpha = ContentAlpha.medium),
        focusedLabelColor: Color = errorTrailingIconColor.copy(alpha = ContentAlpha.disabled),
        unfocusedLabelColor: Color = EufemiaTheme.colors.label,
        disabledLabelColor: Color = EufemiaTheme.colors.text.copy(alpha = ContentAlpha.medium),
        errorLabelColor: Color = disabledLabelColor.copy(alpha = ContentAlpha.disabled),
    ): TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = disabledTextColor,
        errorTextColor = textColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        focusedLeadingIconColor = focusedLeadingIconColor,
        unfocusedLeadingIconColor = focusedLeadingIconColor,
        disabledLeadingIconColor = unfocusedLeadingIconColor,
        errorLeadingIconColor = disabledLeadingIconColor,
        focusedTrailingIconColor = errorLeadingIconColor,
        unfocusedTrailingIconColor = errorLeadingIconColor,
        disabledTrailingIconColor = focusedTrailingIconColor,
        errorTrailingIconColor = unfocusedTrailingIconColor,
        focusedLabelColor = disabledTrailingIconColor,
        unfocusedLabelColor = errorTrailingIconColor,
        disabledLabelColor = focusedLabelColor,
        errorLabelColor = unfocusedLabelColor,
        focusedPlaceholderColor = disabledLabelColor,
        unfocusedPlaceholderColor = disabledLabelColor,
        disabledPlaceholderColor = errorLabelColor,
        errorPlaceholderColor = disabledLabelColor,
    )
}
