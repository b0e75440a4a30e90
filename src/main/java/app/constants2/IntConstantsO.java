package app.constants2;

import strings.StringLookup;

public abstract class IntConstantsO {
    public static int a;
    public static int b;
    public static int c;

    static {
        // Non-final, so never inlined; values arrive when this class first initializes.
        StringLookup.initFields(IntConstantsO.class, 98);
    }
}
