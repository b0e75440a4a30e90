package app.constants2;

import strings.StringLookup;
import no.mivarex.minbank.R;

public abstract class IntConstantsI {
    public static int a;
    public static int b;
    public static int c;
    public static int d;

    static {
        // Non-final fields; any value other than 0 comes from initFields here.
        StringLookup.initFields(IntConstantsI.class, 93);
    }

    // Fields that callers name, each set from the app's R by the same name.
    public static int aliasMaxLength = R.integer.aliasMaxLength;
    public static int noteMaxLength = R.integer.noteMaxLength;
}
