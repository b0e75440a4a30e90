/*
 * Maps each app flow and loyalty program to an Android style resource ID from the generated R
 * class, so callers can pick a theme by constant name.
 */
package app.constants;

import no.mivarex.minbank.R;

/**
 * The app's themes per flow and loyalty program, the same styles as resources.ThemeStyles; the
 * partner bank's are the secondary-bank styles.
 */
public final class ThemeConstants {
    public static final int STANDARD_DEFAULT = R.style.standardDefault;
    public static final int STANDARD_SAGA = R.style.standardSaga;
    public static final int STANDARD_PRIVATE_BANKING = R.style.standardPrivateBanking;
    public static final int STANDARD_PRIDE = R.style.standardPride;
    public static final int STANDARD_LIGHT_ALTERNATIVE = R.style.standardLightAlternative;
    public static final int STANDARD_PARTNER_BANK = R.style.standardSecondaryBank;
    public static final int FORMS_DEFAULT = R.style.formsDefault;
    public static final int FORMS_SAGA = R.style.formsSaga;
    public static final int FORMS_PRIVATE_BANKING = R.style.formsPrivateBanking;
    public static final int FORMS_PRIDE = R.style.formsPride;
    public static final int FORMS_LIGHT_ALTERNATIVE = R.style.formsLightAlternative;
    public static final int FORMS_PARTNER_BANK = R.style.formsSecondaryBank;
    /**
     * Authentication has only a default and a partner-bank style, with no loyalty-program variants
     * like the standard and forms groups.
     */
    public static final int AUTHENTICATION = R.style.authenticationDefault;
    public static final int AUTHENTICATION_PARTNER_BANK = R.style.authenticationSecondaryBank;
    /**
     * Points at the base Eufemia theme rather than any flow-specific style.
     */
    public static final int DEFAULT_STYLE = R.style.Theme_Eufemia;

    /**
     * Private constructor blocks instantiation, since the class only holds static IDs.
     */
    private ThemeConstants() {
    }
}
