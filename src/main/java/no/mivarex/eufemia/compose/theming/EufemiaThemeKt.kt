/*
 * Wraps app content in a theme chosen from a loyalty program, an overlay type and a night-mode
 * flag. EufemiaTheme nests its providers in a fixed order: the program local, then
 * ProvideEufemiaColors, which picks one palette through selectColorPalette and provides it through
 * AppColors, then Material 3 and Material themes coloured from that palette, and last the overlay,
 * config, settings, typography, content-colour and ripple locals. Every EufemiaTheme.colors read
 * in this file runs inside ProvideEufemiaColors. The public getLocal functions expose the private
 * locals so code elsewhere can read the values provided here.
 */
@file:JvmName("EufemiaThemeKt")
@file:Suppress("DEPRECATION_ERROR")

package no.mivarex.eufemia.compose.theming

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme as MaterialTheme3
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import app.colors2.AppColors
import app.colors2.ColorPalette
import app.colors2.ColorPalettes
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.loyalty.LoyaltyProgramMapper
import m3typography.DefaultMaterial3Typography
import m3typography.Material3TypographyLocal
import m3typography.SbankenMaterial3Typography
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.compose.theming.ripple.EufemiaRipple
import app.theme.service.ThemeServiceHolder
import themeconfig.ThemeConfig
import themeconfig.ThemeSettings
import app.theme.DefaultTypography
import app.theme.EufemiaTypography
import app.theme.FontTypography
import app.theme.TypographyLocal
import strings.StringLookup

// These locals have no default; reading them outside EufemiaTheme fails.
private val LocalLoyaltyProgram: ProvidableCompositionLocal<LoyaltyProgram> = staticCompositionLocalOf { error(StringLookup.a(14846)) }

/**
 * Like the other locals here, this is a static local: a new provided value recomposes the whole
 * content subtree rather than only the composables that read it.
 */
private val LocalOverlayType: ProvidableCompositionLocal<OverlayType> = staticCompositionLocalOf { error(StringLookup.a(14866)) }

private val LocalThemeConfig: ProvidableCompositionLocal<ThemeConfig> = staticCompositionLocalOf { error(StringLookup.a(14854)) }

private val LocalThemeSettings: ProvidableCompositionLocal<ThemeSettings> = staticCompositionLocalOf { error(StringLookup.a(14838)) }

/**
 * Only overlayType and content are required. When a caller leaves the others out, their defaults
 * are evaluated at the call: the system dark setting, loyaltyProgram(), and a new ThemeConfig and
 * ThemeSettings on each composition.
 */
@Composable
public fun EufemiaTheme(
    overlayType: OverlayType,
    isNightMode: Boolean = isSystemInDarkTheme(),
    loyaltyProgram: LoyaltyProgram = loyaltyProgram(),
    themeConfig: ThemeConfig = ThemeConfig(),
    themeSettings: ThemeSettings = ThemeSettings(),
    content: @Composable () -> Unit
) {
    // The program is provided before anything else, so all of the nested theme code and the
    // content sit inside it.
    CompositionLocalProvider(
        LocalLoyaltyProgram provides loyaltyProgram
    ) {
        // Night mode, program and overlay pass into ProvideEufemiaColors together, because all
        // three are needed to pick one palette.
        ProvideEufemiaColors(
            isNightMode = isNightMode, program = loyaltyProgram, overlayType = overlayType
        ) {
            val systemUiController = rememberSystemUiController()
            // This read sits inside ProvideEufemiaColors, so the status bar takes its colour from
            // the palette chosen for this call.
            val statusBarColor = EufemiaTheme.colors.statusBar()

            // The call runs in the composable body rather than in an effect, so it is applied
            // again on each recomposition of this block.
            systemUiController.setStatusBarColor(
                color = statusBarColor
            )

            // The Material 3 scheme and typography are built from the current palette and program,
            // so components from both Material libraries share one colour set.
            MaterialTheme3(
                colorScheme = getMaterial3ColorScheme(),
                typography = provideM3Typography()
            ) {
                // The isNightMode flag reaches Colors.isLight inverted, so the Material components
                // treat the theme as light exactly when night mode is off.
                MaterialTheme(
                    colors = getMaterialColors(isNightMode = isNightMode)
                ) {
                    // These locals are provided inside MaterialTheme, so they take precedence over
                    // the ripple it supplies. A null LocalElevationOverlay stops Material surfaces
                    // from adding an elevation overlay to their colour in dark themes.
                    CompositionLocalProvider(
                        LocalOverlayType provides overlayType,
                        LocalThemeConfig provides themeConfig,
                        LocalThemeSettings provides themeSettings,
                        LocalElevationOverlay provides null,
                        LocalContentColor provides EufemiaTheme.colors.onSurface(),
                        TypographyLocal.getLocalTypography() provides provideTypography(loyaltyProgram),
                        Material3TypographyLocal.getLocalMaterial3Typography() provides provideM3Typography(),
                        LocalRippleTheme provides EufemiaRipple(loyaltyProgram, !isNightMode),
                        content = content
                    )
                }
            }
        }
    }
}

/**
 * Turns the three theme inputs into one ColorPalette and provides it through
 * AppColors.getLocalColors() for everything inside content.
 */
@Composable
private fun ProvideEufemiaColors(
    isNightMode: Boolean,
    program: LoyaltyProgram,
    overlayType: OverlayType,
    content: @Composable () -> Unit
) {
    // The palette is recomputed on every recomposition, which is only a lookup through the when
    // below.
    val palette = selectColorPalette(
        isNightMode = isNightMode,
        loyaltyProgram = program,
        overlayType = overlayType
    )

    CompositionLocalProvider(
        AppColors.getLocalColors() provides palette,
        content = content
    )
}

/**
 * Picks one palette for each combination of six programs, three overlay types and day or night,
 * which makes 36 branches. Each branch matches exactly one combination, so their order does not
 * matter. Example: DEFAULT, STANDARD, isNightMode = true fails the first branch on !isNightMode
 * and matches the second, returning getDarkBase(). Input that matches no branch reaches error,
 * which throws IllegalStateException naming all three values.
 */
private fun selectColorPalette(isNightMode: Boolean, loyaltyProgram: LoyaltyProgram, overlayType: OverlayType): ColorPalette {
    // The program is compared with == and the overlay with ===, so the overlay has to be the same
    // instance as the listed constant.
    val palette = when {
        loyaltyProgram == LoyaltyProgram.DEFAULT && overlayType === OverlayType.STANDARD && !isNightMode -> ColorPalettes.getLightBase()
        loyaltyProgram == LoyaltyProgram.DEFAULT && overlayType === OverlayType.STANDARD && isNightMode -> ColorPalettes.getDarkBase()
        loyaltyProgram == LoyaltyProgram.DEFAULT && overlayType === OverlayType.FORMS && !isNightMode -> ColorPalettes.getLightForms()
        loyaltyProgram == LoyaltyProgram.DEFAULT && overlayType === OverlayType.FORMS && isNightMode -> ColorPalettes.getDarkForms()
        loyaltyProgram == LoyaltyProgram.DEFAULT && overlayType === OverlayType.AUTHENTICATION && !isNightMode -> ColorPalettes.getLightAuthentication()
        loyaltyProgram == LoyaltyProgram.DEFAULT && overlayType === OverlayType.AUTHENTICATION && isNightMode -> ColorPalettes.getDarkAuthentication()
        loyaltyProgram == LoyaltyProgram.SAGA && overlayType === OverlayType.STANDARD && !isNightMode -> ColorPalettes.getLightSaga()
        loyaltyProgram == LoyaltyProgram.SAGA && overlayType === OverlayType.STANDARD && isNightMode -> ColorPalettes.getDarkSaga()
        loyaltyProgram == LoyaltyProgram.SAGA && overlayType === OverlayType.FORMS && !isNightMode -> ColorPalettes.getLightPrideSource()
        loyaltyProgram == LoyaltyProgram.SAGA && overlayType === OverlayType.FORMS && isNightMode -> ColorPalettes.getDarkFormsSaga()
        loyaltyProgram == LoyaltyProgram.SAGA && overlayType === OverlayType.AUTHENTICATION && !isNightMode -> ColorPalettes.getLightAuthenticationSaga()
        loyaltyProgram == LoyaltyProgram.SAGA && overlayType === OverlayType.AUTHENTICATION && isNightMode -> ColorPalettes.getDarkAuthenticationSaga()
        loyaltyProgram == LoyaltyProgram.PRIVATE_BANKING && overlayType === OverlayType.STANDARD && !isNightMode -> ColorPalettes.getLightPb()
        loyaltyProgram == LoyaltyProgram.PRIVATE_BANKING && overlayType === OverlayType.STANDARD && isNightMode -> ColorPalettes.getDarkPb()
        loyaltyProgram == LoyaltyProgram.PRIVATE_BANKING && overlayType === OverlayType.FORMS && !isNightMode -> ColorPalettes.getLightFormsPb()
        loyaltyProgram == LoyaltyProgram.PRIVATE_BANKING && overlayType === OverlayType.FORMS && isNightMode -> ColorPalettes.getDarkFormsPb()
        loyaltyProgram == LoyaltyProgram.PRIVATE_BANKING && overlayType === OverlayType.AUTHENTICATION && !isNightMode -> ColorPalettes.getLightAuthenticationPb()
        loyaltyProgram == LoyaltyProgram.PRIVATE_BANKING && overlayType === OverlayType.AUTHENTICATION && isNightMode -> ColorPalettes.getDarkAuthenticationPb()
        loyaltyProgram == LoyaltyProgram.PRIDE && overlayType === OverlayType.STANDARD && !isNightMode -> ColorPalettes.getLightPride()
        loyaltyProgram == LoyaltyProgram.PRIDE && overlayType === OverlayType.STANDARD && isNightMode -> ColorPalettes.getDarkPride()
        loyaltyProgram == LoyaltyProgram.PRIDE && overlayType === OverlayType.FORMS && !isNightMode -> ColorPalettes.getLightPrideSource2()
        loyaltyProgram == LoyaltyProgram.PRIDE && overlayType === OverlayType.FORMS && isNightMode -> ColorPalettes.getDarkPrideSource2()
        loyaltyProgram == LoyaltyProgram.PRIDE && overlayType === OverlayType.AUTHENTICATION && !isNightMode -> ColorPalettes.getDarkPrideStandard()
        loyaltyProgram == LoyaltyProgram.PRIDE && overlayType === OverlayType.AUTHENTICATION && isNightMode -> ColorPalettes.getDarkPrideStandard2()
        loyaltyProgram == LoyaltyProgram.LIGHT_ALTERNATIVE && overlayType === OverlayType.STANDARD && isNightMode -> ColorPalettes.getDarkPrimary()
        loyaltyProgram == LoyaltyProgram.LIGHT_ALTERNATIVE && overlayType === OverlayType.STANDARD && !isNightMode -> ColorPalettes.getDarkPrideSource()
        loyaltyProgram == LoyaltyProgram.LIGHT_ALTERNATIVE && overlayType === OverlayType.FORMS && isNightMode -> ColorPalettes.getDarkFormsLightAlternative()
        loyaltyProgram == LoyaltyProgram.LIGHT_ALTERNATIVE && overlayType === OverlayType.FORMS && !isNightMode -> ColorPalettes.getLightFormsLightAlternative()
        loyaltyProgram == LoyaltyProgram.LIGHT_ALTERNATIVE && overlayType === OverlayType.AUTHENTICATION && isNightMode -> ColorPalettes.getDarkEufemia()
        loyaltyProgram == LoyaltyProgram.LIGHT_ALTERNATIVE && overlayType === OverlayType.AUTHENTICATION && !isNightMode -> ColorPalettes.getLightAuthenticationLightAlternative()
        loyaltyProgram == LoyaltyProgram.SBANKEN && overlayType === OverlayType.STANDARD && !isNightMode -> ColorPalettes.getLightSbankenBase()
        loyaltyProgram == LoyaltyProgram.SBANKEN && overlayType === OverlayType.STANDARD && isNightMode -> ColorPalettes.getDarkSbankenBase()
        loyaltyProgram == LoyaltyProgram.SBANKEN && overlayType === OverlayType.FORMS && !isNightMode -> ColorPalettes.getLightSbankenSource()
        loyaltyProgram == LoyaltyProgram.SBANKEN && overlayType === OverlayType.FORMS && isNightMode -> ColorPalettes.getDarkSbankenSource()
        loyaltyProgram == LoyaltyProgram.SBANKEN && overlayType === OverlayType.AUTHENTICATION && !isNightMode -> ColorPalettes.getLightSbankenStandard()
        loyaltyProgram == LoyaltyProgram.SBANKEN && overlayType === OverlayType.AUTHENTICATION && isNightMode -> ColorPalettes.getDarkSbankenStandard()
        else -> error(
            "Misconfiguration in one of the provided values. Loyalty program: ${loyaltyProgram}Overlay: ${overlayType}IsNightMode: $isNightMode"
        )
    }
    // The palette is returned as is, with no change to any of its colours.
    return palette
}

/**
 * Exposes the private program local, so code outside this file can read the program that
 * EufemiaTheme provided.
 */
public fun getLocalLoyaltyProgram(): ProvidableCompositionLocal<LoyaltyProgram> {
    return LocalLoyaltyProgram
}

/**
 * Maps the palette onto Material 3 roles. Primary, secondary and tertiary, along with their
 * containers, all take primary and onPrimary. The surface variants take surface and onSurface, the
 * error container repeats error, and the scrim is always black at 32 percent alpha, whatever the
 * palette.
 */
@Composable
private fun getMaterial3ColorScheme(): ColorScheme = ColorScheme(
    primary = EufemiaTheme.colors.primary(),
    onPrimary = EufemiaTheme.colors.onPrimary(),
    primaryContainer = EufemiaTheme.colors.primary(),
    onPrimaryContainer = EufemiaTheme.colors.onPrimary(),
    inversePrimary = EufemiaTheme.colors.inversePrimary(),
    secondary = EufemiaTheme.colors.primary(),
    onSecondary = EufemiaTheme.colors.onPrimary(),
    secondaryContainer = EufemiaTheme.colors.primary(),
    onSecondaryContainer = EufemiaTheme.colors.onPrimary(),
    tertiary = EufemiaTheme.colors.primary(),
    onTertiary = EufemiaTheme.colors.onPrimary(),
    tertiaryContainer = EufemiaTheme.colors.primary(),
    onTertiaryContainer = EufemiaTheme.colors.onPrimary(),
    background = EufemiaTheme.colors.background(),
    onBackground = EufemiaTheme.colors.onSurface(),
    surface = EufemiaTheme.colors.surface(),
    onSurface = EufemiaTheme.colors.onSurface(),
    surfaceVariant = EufemiaTheme.colors.surface(),
    onSurfaceVariant = EufemiaTheme.colors.onSurface(),
    surfaceTint = EufemiaTheme.colors.primary(),
    inverseSurface = EufemiaTheme.colors.surface(),
    inverseOnSurface = EufemiaTheme.colors.inverseOnSurface(),
    error = EufemiaTheme.colors.error(),
    onError = EufemiaTheme.colors.onError(),
    errorContainer = EufemiaTheme.colors.error(),
    onErrorContainer = EufemiaTheme.colors.onError(),
    outline = EufemiaTheme.colors.outline(),
    outlineVariant = EufemiaTheme.colors.outline(),
    scrim = Color.Black.copy(alpha = 0.32f)
)

/**
 * Builds Material Colors from the same palette. Secondary and secondaryVariant reuse the primary
 * colours, onSecondary and onError take onSurface, and isLight is the inverse of isNightMode.
 */
@Composable
private fun getMaterialColors(isNightMode: Boolean): Colors = Colors(
    primary = EufemiaTheme.colors.primary(),
    primaryVariant = EufemiaTheme.colors.primaryVariant(),
    secondary = EufemiaTheme.colors.primary(),
    secondaryVariant = EufemiaTheme.colors.primaryVariant(),
    background = EufemiaTheme.colors.background(),
    surface = EufemiaTheme.colors.surface(),
    error = EufemiaTheme.colors.error(),
    onPrimary = EufemiaTheme.colors.onPrimary(),
    onSecondary = EufemiaTheme.colors.onSurface(),
    onBackground = EufemiaTheme.colors.onBackground(),
    onSurface = EufemiaTheme.colors.onSurface(),
    onError = EufemiaTheme.colors.onSurface(),
    isLight = !isNightMode
)

/**
 * Together with the two getters below, this exposes a private local for reading outside this file.
 * Reading it anywhere EufemiaTheme has not provided it runs the local's error default.
 */
public fun getLocalThemeSettings(): ProvidableCompositionLocal<ThemeSettings> {
    return LocalThemeSettings
}

public fun getLocalOverlayType(): ProvidableCompositionLocal<OverlayType> {
    return LocalOverlayType
}

public fun getLocalThemeConfig(): ProvidableCompositionLocal<ThemeConfig> {
    return LocalThemeConfig
}

/**
 * Supplies the default program for EufemiaTheme when the caller gives none.
 */
@Composable
private fun loyaltyProgram(): LoyaltyProgram {
    // In inspection mode, as in previews, this returns DEFAULT, so it never reaches
    // ThemeServiceHolder there.
    if (LocalInspectionMode.current) {
        return LoyaltyProgram.DEFAULT
    }

    // Otherwise it takes the program from the shared theme service and converts it with
    // LoyaltyProgramMapper.toLoyaltyProgram.
    return ThemeServiceHolder.INSTANCE.themeService
        .program
        .let(LoyaltyProgramMapper::toLoyaltyProgram)
}

/**
 * Takes no parameter and reads the program from EufemiaTheme.loyaltyProgram. One program gets its
 * own Material 3 typography, and every other program gets the default one. EufemiaTheme calls this
 * twice, once for MaterialTheme3 and once for the Material 3 typography local.
 */
@Composable
private fun provideM3Typography(): Typography {
    return when (EufemiaTheme.loyaltyProgram) {
        LoyaltyProgram.SBANKEN -> SbankenMaterial3Typography.typography
        else -> DefaultMaterial3Typography.typography
    }
}

/**
 * Because this when has no else branch, it has to name every program. A new program value will not
 * compile until it is added here.
 */
@Composable
private fun provideTypography(program: LoyaltyProgram): EufemiaTypography {
    return when (program) {
        LoyaltyProgram.SBANKEN -> FontTypography.getTypography()
        LoyaltyProgram.DEFAULT,
        LoyaltyProgram.SAGA,
        LoyaltyProgram.PRIVATE_BANKING,
        LoyaltyProgram.LIGHT_ALTERNATIVE,
        LoyaltyProgram.PRIDE -> DefaultTypography.getTypography()
    }
}
