package app;

import no.mivarex.minbank.R;

/**
 * The view and navigation ids that callers name, each the app's resource of the same name.
 */
public final class Ids {
    public static final int accountDetailsFragment = R.id.accountDetailsFragment;
    public static final int consumer_finance_form = R.id.consumer_finance_form;
    public static final int consumer_finance_graph = R.id.consumer_finance_graph;

    private Ids() {
    }
}
