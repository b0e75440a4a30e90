package transactions.view;

import strings.StringLookup;

public abstract class TransactionStrings {
    /**
     * Returns the StringLookup result unchanged. TransactionStringProvider passes it through
     * d_2.d.
     */
    public static String provideString() {
        return StringLookup.lookup(912);
    }
}
