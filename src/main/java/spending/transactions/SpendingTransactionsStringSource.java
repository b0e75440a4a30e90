package spending.transactions;

import strings.StringLookup;

/**
 * Supplies a constant string value.
 */
public abstract class SpendingTransactionsStringSource
{
    /**
     * Returns lookup entry 6733 on every call.
     */
    public static String provide()
    {
        return StringLookup.lookup( 6733);
    }
}
