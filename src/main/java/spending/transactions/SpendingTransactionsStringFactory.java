package spending.transactions;

import ae.d_2;

import fe.a_2;

/**
 * Supplies the value of {@link SpendingTransactionsStringSource}.
 */
public abstract class SpendingTransactionsStringFactory
    implements a_2
{
    /**
     * Passes the source value through d_2.d and casts the result to String.
     */
    public static String provide()
    {
        return (String) d_2.d( SpendingTransactionsStringSource.provide() );
    }
}
