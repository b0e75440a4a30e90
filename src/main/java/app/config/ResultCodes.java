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
}
