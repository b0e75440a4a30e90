package resources;

import no.mivarex.minbank.R;

/**
 * The plurals that callers name, each the app's resource of the same name.
 */
public final class ApplicationPlurals {
    public static final int numberOfTransactions = R.plurals.numberOfTransactions;
    public static final int transactionsUnhidden = R.plurals.transactionsUnhidden;

    private ApplicationPlurals() {
    }
}
