package app.constants2;

import strings.StringLookup;

public abstract class IntConstantsK {
    public static int a;
    public static int b;
    public static int c;

    static {
        // Non-final, so never inlined; values arrive when this class first initializes.
        StringLookup.initFields(IntConstantsK.class, 101);
    }
}
