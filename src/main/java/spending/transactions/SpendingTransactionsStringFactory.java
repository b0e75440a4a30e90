package spending.transactions;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Supplies the value of {@link SpendingTransactionsStringSource}.
 */
public abstract class SpendingTransactionsStringFactory
    implements Factory
{
    /**
     * Passes the source value through Preconditions.checkNotNullFromProvides and casts the result to String.
     */
    public static String provide()
    {
        return Preconditions.checkNotNullFromProvides( SpendingTransactionsStringSource.provide() );
    }
}
