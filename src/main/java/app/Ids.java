package app;

import no.mivarex.minbank.R;

/**
 * The view and navigation ids that callers name, each the app's resource of the same name.
 */
public final class Ids {
    public static final int accountDetailsFragment = R.id.accountDetailsFragment;
    public static final int consumer_finance_form = R.id.consumer_finance_form;
    // The graph whose entry holds the consumer-finance view model that the loans overview fills (its info) and
    // the unsecured-loan application's screens share: the loans graph.
    public static final int consumer_finance_graph = R.id.loan_credit_nav_graph;

    private Ids() {
    }
}
