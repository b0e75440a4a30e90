package res;

import no.mivarex.minbank.R;

/**
 * The booleans that callers name, each the app's resource of the same name.
 */
public final class BoolResources {
    public static final int isTablet = R.bool.isTablet;

    private BoolResources() {
    }
}
