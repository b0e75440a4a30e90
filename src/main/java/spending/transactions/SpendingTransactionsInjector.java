/*
 * Declares one method that receives a spending transactions fragment instance for injection.
 */
package spending.transactions;

import no.mivarex.minbank.features.spending.transactions.SpendingTransactionsFragment;

/**
 * Injector for {@link SpendingTransactionsFragment}.
 */
public interface SpendingTransactionsInjector
{
    void inject( SpendingTransactionsFragment spendingTransactionsFragment );
}
