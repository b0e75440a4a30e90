package common;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class IllustrationRes {
    public static final int emptyTransactions = R.drawable.emptyTransactions;

    private IllustrationRes() {
    }
}
