/*
 * Bridges the app's Compose theme into Glance widgets: DnbGlanceTheme wraps widget content in a
 * GlanceTheme whose light and dark colors come from the app palettes through toColors, and also
 * provides the default typography. TextStyle.toGlance turns a Compose text style plus a color
 * provider into a Glance text style, using toGlance(FontWeight) to sort weights into the three
 * Glance weights.
 */
package no.mivarex.feature.widget.balance

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.colors2.ColorPalette
import app.colors2.ColorPalettes
import app.theme.DefaultTypography
import app.theme.TypographyLocal
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.glance.GlanceTheme
import androidx.glance.material.ColorProviders
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.unit.ColorProvider
import androidx.glance.text.TextStyle as GlanceTextStyle

@Composable
fun DnbGlanceTheme(content: @Composable () -> Unit) {
  // ColorProviders takes the light Colors first and the dark Colors second, so the isLight flag
  // passed to toColors must match each position.
  GlanceTheme(
    colors = ColorProviders(
      toColors(ColorPalettes.getLightBase(), true),
        toColors(ColorPalettes.getDarkBase(), false)),
  ) {
    // Providing the typography inside GlanceTheme means any content that reads TypographyLocal
    // gets the default typography.
    CompositionLocalProvider(
      TypographyLocal.getLocalTypography().provides(DefaultTypography.getTypography()),
      content = { content() }
    )
  }
}

/**
 * Colors is built positionally in Material order, so primary also fills primaryVariant, secondary
 * fills secondaryVariant, and onSecondary takes onInteractionSecondary.
 */
private fun toColors(palette: ColorPalette, isLight: Boolean): Colors {
    return Colors(
        palette.primary,
        palette.primary,
        palette.secondary,
        palette.secondary,
        palette.background,
        palette.surface,
        palette.error,
        palette.onPrimary,
        palette.onInteractionSecondary,
        palette.onBackground,
        palette.onSurface,
        palette.onError(),
        isLight
    )
}

/**
 * Only size, weight and style carry over, so other Compose attributes such as letter spacing are
 * dropped.
 */
@Composable
fun TextStyle.toGlance(color: ColorProvider) = GlanceTextStyle(
  color = color,
  fontSize = this.fontSize,
  fontWeight = this.fontWeight?.let { toGlance(it) },
  // Unknown or missing font styles map to no font style
  fontStyle = FontStyle.values().getOrNull(this.fontStyle?.value ?: -1)
)

@Composable
fun toGlance(weight: FontWeight): GlanceFontWeight {
  // Weights are bucketed by range, so 600 becomes Bold and 450 becomes Medium.
  return when (weight.weight) {
    in 0..400 -> GlanceFontWeight.Normal
    in 401..500 -> GlanceFontWeight.Medium
    in 501..1000 -> GlanceFontWeight.Bold
    else -> throw IllegalArgumentException("Not supported weight")
  }
}
