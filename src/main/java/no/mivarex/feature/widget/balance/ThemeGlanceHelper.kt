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
import r1.d_2
import r1.h_2

@Composable
fun DnbGlanceTheme(content: @Composable () -> Unit) {
  GlanceTheme(
    colors = n1.a_2.a(
      toColors(ColorPalettes.lightBase, true),
        toColors(ColorPalettes.darkBase, false)),
  ) {
    // Content reading TypographyLocal inside the widget gets the default typography.
    CompositionLocalProvider(
      TypographyLocal.provides(DefaultTypography.typography),
      content = { content() }
    )
  }
}

/**
 * primary and secondary each fill two slots, the base colour and its variant, so variants always
 * match their base. isLight passes through unchanged.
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
        palette.onSecondary,
        palette.onBackground,
        palette.onSurface,
        palette.onError,
        isLight
    )
}

@Composable
fun TextStyle.toGlance(color: s1.a_2) = h_2(
  color = color,
  fontSize = this.fontSize,
  fontWeight = this.fontWeight?.let { d_2.d(toGlance(it)) },
  // Unknown or missing font styles map to no font style
  fontStyle = r1.c_2.b.c().getOrNull(this.fontStyle?.value ?: -1)
)

@Composable
fun toGlance(weight: FontWeight): Int {
  // Weights fall into three buckets: up to 400, 401 to 500, and 501 to 1000. For example, 600
  // lands in the last. Any weight outside 0..1000 throws.
  return when (weight.weight) {
    in 0..400 -> d_2.b.c()
    in 401..500 -> d_2.b.b()
    in 501..1000 -> d_2.b.a()
    else -> throw IllegalArgumentException("Not supported weight")
  }
}
