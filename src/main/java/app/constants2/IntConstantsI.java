package app.constants2;

import strings.StringLookup;

public abstract class IntConstantsI {
    public static int a;
    public static int b;
    public static int c;
    public static int d;

    static {
        // Non-final fields; any value other than 0 comes from initFields here.
        StringLookup.initFields(IntConstantsI.class, 93);
    }
}
