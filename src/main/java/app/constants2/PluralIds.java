package app.constants2;

import no.mivarex.minbank.R;

/**
 * The plurals that callers name, each the app's resource of the same name.
 */
public final class PluralIds {
    public static final int m = R.plurals.m;

    private PluralIds() {
    }
}
