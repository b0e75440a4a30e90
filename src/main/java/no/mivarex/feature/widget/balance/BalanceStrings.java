package no.mivarex.feature.widget.balance;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class BalanceStrings {
    public static final int errorDescription = R.string.errorDescription;
    public static final int errorTitle = R.string.errorTitle;
    public static final int title = R.string.title;

    private BalanceStrings() {
    }
}
