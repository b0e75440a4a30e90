package app.constants;

import no.mivarex.minbank.R;

import strings.StringLookup;

/**
 * Same pattern as IntConstants: the fields are mutable statics and stay 0 until the initializer
 * runs.
 */
public abstract class FlagConstants {
    public static int flagA;
    public static int flagB;
    public static int flagC;
    public static int flagD;
    public static int buttonVerticalPadding = R.dimen.buttonVerticalPadding;
    public static int buttonHorizontalPadding = R.dimen.buttonHorizontalPadding;

    // The field values are filled in when the class is loaded.
    static {
        StringLookup.initFields(FlagConstants.class, 148);
    }
}
