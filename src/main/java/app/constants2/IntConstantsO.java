package app.constants2;

import strings.StringLookup;
import no.mivarex.minbank.R;

public abstract class IntConstantsO {
    public static int a;
    public static int b;
    public static int c;

    static {
        // Non-final, so never inlined; values arrive when this class first initializes.
        StringLookup.initFields(IntConstantsO.class, 98);
    }

    // Fields that callers name, each set from the app's R by the same name.
    public static int avatarDefaultStyle = R.style.avatarDefaultStyle;
}
