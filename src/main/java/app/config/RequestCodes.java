package app.config;

import strings.StringLookup;

/**
 * These fields are not compile-time constants, so they cannot be used as switch case labels.
 */
public abstract class RequestCodes {
    public static int first;
    public static int second;

    // Field values are assigned when the class is loaded
    static {
        StringLookup.a(RequestCodes.class, 68);
    }

    // Layout that StandingOrderBinding inflates.
    public static int codeTwo = no.mivarex.minbank.R.layout.codeTwo;
}
