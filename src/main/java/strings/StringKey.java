package strings;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class StringKey {
    public static final int RECURRING_PAYMENT_ACTION_DESCRIPTION = R.string.RECURRING_PAYMENT_ACTION_DESCRIPTION;
    public static final int FILTER_ALL_OPTION = R.string.FILTER_ALL_OPTION;

    private StringKey() {
    }
}
