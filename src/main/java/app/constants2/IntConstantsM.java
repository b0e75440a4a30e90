package app.constants2;

import strings.StringLookup;

public abstract class IntConstantsM {
    public static int a;
    public static int b;
    public static int c;
    public static int d;

    static {
        // Non-final fields; any value other than 0 comes from initFields here.
        StringLookup.initFields(IntConstantsM.class, 104);
    }
}
