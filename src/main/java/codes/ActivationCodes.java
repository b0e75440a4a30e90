/*
 * Four static int codes with no Java initializer; loading the class calls StringLookup with this
 * class and 200.
 */
package codes;

import strings.StringLookup;

public abstract class ActivationCodes {
    public static int code4;
    public static int code2;
    public static int code3;
    public static int code1;

    static {
        StringLookup.a(ActivationCodes.class, 200);
    }
}
