package resources;

import no.mivarex.minbank.R;

/**
 * The plurals that callers name, each the app's resource of the same name.
 */
public final class Plurals {
    public static final int days = R.plurals.days;

    private Plurals() {
    }
}
