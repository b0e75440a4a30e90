/*
 * Static setters that write a fragment's dependencies into its fields, one field for each method,
 * for code outside the fragment.
 */
package spending.transactions;

import app.store.ItemStateStore;

import no.mivarex.minbank.common.epoxy.controller.SpendingListController;
import no.mivarex.minbank.common.epoxy.controller.SpendingTransactionsController;
import no.mivarex.minbank.features.spending.transactions.SpendingTransactionsFragment;

/**
 * Abstract class that provides fields for {@link SpendingTransactionsFragment}.
 */
public abstract class SpendingTransactionsFields
{
    /**
     * Stores the ItemStateStore in the fragment's featureTogglingService field.
     */
    public static void setFactory( SpendingTransactionsFragment instance, ItemStateStore factory )
    {
        instance.featureTogglingService = factory;
    }

    public static void setListController( SpendingTransactionsFragment instance, SpendingListController listController )
    {
        // Assigns the list controller to spendingListController.
        instance.spendingListController = listController;
    }

    public static void setTransactionsController( SpendingTransactionsFragment instance, SpendingTransactionsController transactionsController )
    {
        // Assigns the transactions controller to spendingTransactionsController.
        instance.spendingTransactionsController = transactionsController;
    }
}
