package app.config;

import ymdzg.ah_2;

/**
 * These fields are not compile-time constants, so they cannot be used as switch case labels.
 */
public abstract class RequestCodes {
    public static int first;
    public static int second;

    // Field values are assigned when the class is loaded
    static {
        ah_2.a(RequestCodes.class, 68);
    }
}
