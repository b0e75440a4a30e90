/*
 * Holds what the appearance screen renders: choice lists for theme, program, seasonal theme and
 * sound, each with an int header.
 */
package no.mivarex.minbank.features.settings.appearancesettings

import app.constants2.SlotConstants

/**
 * Headers and footer backed by SlotConstants have defaults, the seasonal and sound headers default
 * to null, and all four lists must be passed.
 */
public data class AppearanceUIState(
    val themeHeader: Int = SlotConstants.themeHeader,
    val themeStates: List<TitledChoice>,
    val themeFooter: Int = SlotConstants.themeFooter,
    val programHeader: Int = SlotConstants.programHeader,
    val programStates: List<ThemeOption>,
    val seasonalBasedThemeHeader: Int? = null,
    val seasonalBasedTheme: List<DescribedThemeOption>,
    val soundHeader: Int? = null,
    val sound: List<DescribedThemeChoice>
)
