package app.config;

import strings.StringLookup;

/**
 * These fields are not compile-time constants, so they cannot be used as switch case labels.
 */
public abstract class ResultCodes {
    public static int first;
    public static int second;
    public static int third;
    public static int fourth;
    public static int fifth;

    // Field values are assigned when the class is loaded
    static {
        StringLookup.a(ResultCodes.class, 67);
    }

    // Views that StandingOrderBinding looks up.
    public static int codeOne = no.mivarex.minbank.R.id.codeOne;
    public static int codeTwo = no.mivarex.minbank.R.id.codeTwo;
    public static int codeThree = no.mivarex.minbank.R.id.codeThree;
    public static int codeFour = no.mivarex.minbank.R.id.codeFour;
    public static int codeFive = no.mivarex.minbank.R.id.codeFive;
}
