package res;

import no.mivarex.minbank.R;

/**
 * The plurals that callers name, each the app's resource of the same name.
 */
public final class PluralConstants {
    public static final int months = R.plurals.months;
    public static final int years = R.plurals.years;

    private PluralConstants() {
    }
}
