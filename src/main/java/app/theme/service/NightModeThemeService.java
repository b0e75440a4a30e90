/*
 * Stores and applies the app's night-mode setting and the selected program, and turns a flow plus
 * the stored program into a theme style resource id. The night-mode values -1, 1 and 2 are
 * AppCompatDelegate's follow-system, light (no) and dark (yes) modes. Every change goes through
 * setNightMode, which checks the value, writes it to preferences and then sets it as
 * AppCompatDelegate's process-wide default. The program is kept as its enum name and read back on
 * each call, so getThemeResource always uses the latest setProgram value.
 */
package app.theme.service;

import androidx.appcompat.app.AppCompatDelegate;

import resources.ThemeStyles;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import no.mivarex.eufemia.theming.service.Flow;
import no.mivarex.eufemia.theming.service.Program;

import theme2.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class NightModeThemeService implements ThemeService {
    private final PreferenceStore preferences;
    private final String programKey = "current.program";
    private final String nightModeKey = "nightMode";
    /**
     * Whitelist checked by setNightMode; any other value, such as 0 or 3, makes it throw
     * IllegalStateException before anything is stored.
     */
    private final List<Integer> supportedNightModes =  kotlin.collections.CollectionsKt.listOf(new Integer[]{-1, 1, 2});

    public NightModeThemeService(PreferenceStore preferences) {
        Intrinsics.checkNotNullParameter(preferences, StringLookup.a(10416));
        this.preferences = preferences;

        // Reapplies the stored mode when the service is constructed, so AppCompatDelegate matches
        // preferences from the start; a stored value outside the whitelist makes construction
        // throw.
        setNightMode(getNightMode());
    }

    private final int getNightMode() {
        // With nothing stored yet the default is -1, so isAutoNightMode is true on first run.
        return preferences.getInt(nightModeKey, -1);
    }

    private final void setNightMode(int nightMode) {
        if (!supportedNightModes.contains(nightMode)) {
            throw new IllegalStateException("Night mode is not supported.");
        }

        // The value is persisted before it is applied, so the next getNightMode read matches what
        // AppCompatDelegate was told.
        preferences.putInt(nightModeKey, nightMode);
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    /**
     * Every program except SBANKEN shares one authentication style. A flow or program outside
     * these cases throws NoWhenBranchMatchedException.
     */
    private final int resolveThemeResource(Flow flow, Program program) {
        switch (flow) {
            case STANDARD:
                switch (program) {
                    case DEFAULT: return ThemeStyles.standardDefault;
                    case SAGA: return ThemeStyles.standardSaga;
                    case PRIVATE_BANKING: return ThemeStyles.standardPrivateBanking;
                    case PRIDE: return ThemeStyles.standardPride;
                    case LIGHT_ALTERNATIVE: return ThemeStyles.standardLightAlternative;
                    case SBANKEN: return ThemeStyles.standardSecondaryBank;
                }
                throw new NoWhenBranchMatchedException();
            case FORMS:
                switch (program) {
                    case DEFAULT: return ThemeStyles.formsDefault;
                    case SAGA: return ThemeStyles.formsSaga;
                    case PRIVATE_BANKING: return ThemeStyles.formsPrivateBanking;
                    case PRIDE: return ThemeStyles.formsPride;
                    case LIGHT_ALTERNATIVE: return ThemeStyles.formsLightAlternative;
                    case SBANKEN: return ThemeStyles.formsSecondaryBank;
                }
                throw new NoWhenBranchMatchedException();
            case AUTHENTICATION:
                switch (program) {
                    case DEFAULT:
                    case SAGA:
                    case PRIVATE_BANKING:
                    case PRIDE:
                    case LIGHT_ALTERNATIVE: return ThemeStyles.authenticationDefault;
                    case SBANKEN: return ThemeStyles.authenticationSecondaryBank;
                }
                throw new NoWhenBranchMatchedException();
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public Program getProgram() {
        // When no program has been stored, the DEFAULT constant's name is used and maps straight
        // back to DEFAULT.
        String program = preferences.getString(programKey, Program.DEFAULT.name());
        Program foundProgram;
        try {
             foundProgram =  Program.valueOf(program);
        } catch (IllegalArgumentException e) {
             foundProgram = Program.DEFAULT;
        }
        return foundProgram;
    }

    @Override
    public void enableDarkMode() {
        setNightMode(2);
    }

    @Override
    public void enableLightMode() {
        setNightMode(1);
    }

    @Override
    public boolean isDarkMode() {
        // Only explicit dark mode counts; in auto mode this returns false even when the system
        // itself is dark.
        return getNightMode() == 2;
    }

    @Override
    public boolean isAutoNightMode() {
        return getNightMode() == -1;
    }

    @Override
    public void enableAutoNightMode() {
        setNightMode(-1);
    }

    @Override
    public void setProgram(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        // Saved by name() so that getProgram's valueOf can read it back.
        preferences.putString(programKey, program.name());
    }

    @Override
    public int getThemeResource(Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        return resolveThemeResource(flow, getProgram());
    }
}
