/*
 * Holds style resource ids copied from the app's generated R.style. There are screen themes
 * grouped by flow, each group using the same program suffixes, and component themes for the
 * Eufemia views.
 */
package resources;

import no.mivarex.minbank.R;

/**
 * The theme styles: one per flow and loyalty program for the screens, and the themes the Eufemia
 * views wrap their context in.
 */
public final class ThemeStyles {
    /**
     * The standard and forms groups each have six variants with matching suffixes, so a new
     * program needs an entry in both groups.
     */
    public static final int standardDefault = R.style.standardDefault;
    public static final int standardSaga = R.style.standardSaga;
    public static final int standardPrivateBanking = R.style.standardPrivateBanking;
    public static final int standardPride = R.style.standardPride;
    public static final int standardLightAlternative = R.style.standardLightAlternative;
    public static final int standardSecondaryBank = R.style.standardSecondaryBank;
    public static final int formsDefault = R.style.formsDefault;
    public static final int formsSaga = R.style.formsSaga;
    public static final int formsPrivateBanking = R.style.formsPrivateBanking;
    public static final int formsPride = R.style.formsPride;
    public static final int formsLightAlternative = R.style.formsLightAlternative;
    public static final int formsSecondaryBank = R.style.formsSecondaryBank;
    /**
     * The authentication group has just two variants, Default and SecondaryBank.
     */
    public static final int authenticationDefault = R.style.authenticationDefault;
    public static final int authenticationSecondaryBank = R.style.authenticationSecondaryBank;
    /**
     * From here on, the themes belong to components rather than to a flow or program.
     */
    public static final int progressBarTheme = R.style.progressBarTheme;
    public static final int sausageStandardTheme = R.style.sausageStandardTheme;
    public static final int sausageOnColoredTheme = R.style.sausageOnColoredTheme;
    public static final int sliderTheme = R.style.sliderTheme;
    public static final int switchTheme = R.style.switchTheme;
    public static final int tagTheme = R.style.tagTheme;

    /**
     * Private, so no instance exists and callers only read the static ids.
     */
    private ThemeStyles() {
    }
}
