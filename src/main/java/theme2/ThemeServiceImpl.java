/*
 * Stores theme choices in a PreferenceStore and applies them through AppCompatDelegate.
 * Construction reads the saved night mode and applies it at once, so the global mode matches
 * storage as soon as the service exists. Dark and light switches go through one checked path that
 * persists and applies together. The Program is saved by enum name and read back on each style
 * lookup, which turns a Flow and that Program into a style resource id.
 */
package theme2;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.eufemia.library.Flow;
import no.mivarex.eufemia.library.Program;

import app.constants.ThemeConstants;

import strings.StringLookup;

public final class ThemeServiceImpl implements ThemeService {
    private final PreferenceStore preferences;
    private final String nightModeKey;
    /**
     * Only these three modes may be stored or applied; applyNightMode rejects any other.
     */
    private final List nightModes;
    private final String programKey;

    public ThemeServiceImpl(PreferenceStore preferences) {
        Intrinsics.checkNotNullParameter(preferences, StringLookup.get(333));
        this.preferences = preferences;
        this.programKey = "current.program";
        this.nightModeKey = "nightMode";
        this.nightModes = CollectionsKt.listOf(new Integer[]{AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES});
        // If the stored int is not one of the allowed modes, the constructor throws
        // IllegalStateException.
        applyNightMode(getNightMode());
    }

    private final int getNightMode() {
        // With nothing stored, follow-system is used.
        return this.preferences.getInt(this.nightModeKey, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private final void applyNightMode(final int nightMode) {
        if (!this.nightModes.contains(nightMode)) {
            throw new IllegalStateException("Night mode is not supported.");
        }
        // The value is stored only after the check passes, so this class never stores a mode
        // outside the list.
        this.preferences.putInt(this.nightModeKey, nightMode);
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    private final int resolveStyleRes(Flow flow, Program program) {
        int styleRes;
        // AUTHENTICATION shares one style across all programs except SBANKEN; STANDARD and FORMS
        // have one per program.
        switch (flow) {
            case STANDARD:
                switch (program) {
                    case DEFAULT:
                        styleRes = ThemeConstants.STANDARD_DEFAULT;
                        break;
                    case SAGA:
                        styleRes = ThemeConstants.STANDARD_SAGA;
                        break;
                    case PRIVATE_BANKING:
                        styleRes = ThemeConstants.STANDARD_PRIVATE_BANKING;
                        break;
                    case PRIDE:
                        styleRes = ThemeConstants.STANDARD_PRIDE;
                        break;
                    case LIGHT_ALTERNATIVE:
                        styleRes = ThemeConstants.STANDARD_LIGHT_ALTERNATIVE;
                        break;
                    case SBANKEN:
                        styleRes = ThemeConstants.STANDARD_PARTNER_BANK;
                        break;
                    default:
                        // Reached for any Program constant without a case here.
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case FORMS:
                switch (program) {
                    case DEFAULT:
                        styleRes = ThemeConstants.FORMS_DEFAULT;
                        break;
                    case SAGA:
                        styleRes = ThemeConstants.FORMS_SAGA;
                        break;
                    case PRIVATE_BANKING:
                        styleRes = ThemeConstants.FORMS_PRIVATE_BANKING;
                        break;
                    case PRIDE:
                        styleRes = ThemeConstants.FORMS_PRIDE;
                        break;
                    case LIGHT_ALTERNATIVE:
                        styleRes = ThemeConstants.FORMS_LIGHT_ALTERNATIVE;
                        break;
                    case SBANKEN:
                        styleRes = ThemeConstants.FORMS_PARTNER_BANK;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            case AUTHENTICATION:
                switch (program) {
                    case DEFAULT:
                    case SAGA:
                    case PRIVATE_BANKING:
                    case PRIDE:
                    case LIGHT_ALTERNATIVE:
                        styleRes = ThemeConstants.AUTHENTICATION;
                        break;
                    case SBANKEN:
                        styleRes = ThemeConstants.AUTHENTICATION_PARTNER_BANK;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return styleRes;
    }

    @Override
    public Program getProgram() {
        String programName = this.preferences.getString(this.programKey, "DEFAULT");
        try {
            // valueOf is case-sensitive and matches the constant's name, which is what setProgram
            // stores.
            return Program.valueOf(programName);
        } catch (IllegalArgumentException unused) {
            // An unrecognised stored name falls back to DEFAULT instead of failing.
            return Program.DEFAULT;
        }
    }

    @Override
    public void enableDarkMode() {
        applyNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    @Override
    public void enableLightMode() {
        // Goes through the same check, store and apply path as enableDarkMode.
        applyNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public boolean isDarkModeEnabled() {
        // False under follow-system even when the device itself is dark; only an explicit dark
        // choice counts.
        return getNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }

    @Override
    public int getDefaultStyleRes() {
        return ThemeConstants.DEFAULT_STYLE;
    }

    @Override
    public int getStyleRes(Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        // The program is re-read from storage on every call, so setProgram takes effect on the
        // next lookup; for example FORMS with a stored SBANKEN gives FORMS_PARTNER_BANK.
        return resolveStyleRes(flow, getProgram());
    }

    @Override
    public void setProgram(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        // Stored as the enum name so getProgram can rebuild it with valueOf.
        this.preferences.putString(this.programKey, program.name());
    }
}
