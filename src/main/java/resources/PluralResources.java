package resources;

import no.mivarex.minbank.R;

/**
 * The plurals that callers name, each the app's resource of the same name.
 */
public final class PluralResources {
    public static final int resultCount = R.plurals.resultCount;

    private PluralResources() {
    }
}
