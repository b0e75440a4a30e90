package app.constants2;

import strings.StringLookup;
import no.mivarex.minbank.R;

public abstract class IntConstantsK {
    public static int a;
    public static int b;
    public static int c;

    static {
        // Non-final, so never inlined; values arrive when this class first initializes.
        StringLookup.initFields(IntConstantsK.class, 101);
    }

    // Fields that callers name, each set from the app's R by the same name.
    public static int torriTro = R.menu.torri_tro;
}
