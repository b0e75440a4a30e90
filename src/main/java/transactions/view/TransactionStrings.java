package transactions.view;

import strings.StringLookup;

public abstract class TransactionStrings {
    /**
     * Returns the StringLookup result unchanged. TransactionStringProvider passes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static String provideString() {
        return StringLookup.lookup(912);
    }
}
