package currency;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class CurrencyResources {
    public static final int euro = R.drawable.euro;

    private CurrencyResources() {
    }
}
