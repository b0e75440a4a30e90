/*
 * Maps each ThemeOption subtype to a theming Program through an ordered instanceof chain.
 */
package no.mivarex.minbank.features.settings.appearancesettings;

import kotlin.NoWhenBranchMatchedException;

import no.mivarex.eufemia.theming.service.Program;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProgramMapper {
    public static final Program toProgram(ThemeOption themeOption) {
        // A null argument throws here, before any branch.
        Intrinsics.checkNotNullParameter(themeOption, StringLookup.get(9932));
        // Light gives PRIDE, dark PRIVATE_BANKING, high contrast SBANKEN, system SAGA and accent
        // DEFAULT.
        if (themeOption instanceof ThemeOption.LightThemeOption) {
            return Program.PRIDE;
        }
        if (themeOption instanceof ThemeOption.DarkThemeOption) {
            return Program.PRIVATE_BANKING;
        }
        if (themeOption instanceof ThemeOption.HighContrastThemeOption) {
            return Program.SBANKEN;
        }
        if (themeOption instanceof ThemeOption.SystemThemeOption) {
            return Program.SAGA;
        }
        if (themeOption instanceof ThemeOption.AccentThemeOption) {
            return Program.DEFAULT;
        }
        // Any other ThemeOption implementation lands here, so new subtypes need a branch.
        throw new NoWhenBranchMatchedException();
    }
}
