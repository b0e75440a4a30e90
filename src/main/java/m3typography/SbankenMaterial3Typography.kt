package m3typography

import androidx.compose.material3.Typography
import app.theme.EufemiaTypography
import app.theme.FontTypography

/**
 * The Material 3 type scale for the SBANKEN program, built from its own fonts.
 */
object SbankenMaterial3Typography {
    val typography: Typography by lazy { FontTypography.getTypography().toMaterial3() }
}

/**
 * Maps the Eufemia styles onto the Material 3 roles: titles to display/headline/title, body and
 * subhead to body, footnote, caption and buttons to label.
 */
internal fun EufemiaTypography.toMaterial3(): Typography = Typography(
    displayLarge = titleLarge,
    displayMedium = titleLarge,
    displaySmall = titleMediumEmphasized,
    headlineLarge = titleLarge,
    headlineMedium = titleMedium,
    headlineSmall = titleEmphasized,
    titleLarge = titleMediumEmphasized,
    titleMedium = titleEmphasized,
    titleSmall = subheadEmphasized,
    bodyLarge = body,
    bodyMedium = subhead,
    bodySmall = footnote,
    labelLarge = buttonLarge,
    labelMedium = buttonSmall,
    labelSmall = caption
)
