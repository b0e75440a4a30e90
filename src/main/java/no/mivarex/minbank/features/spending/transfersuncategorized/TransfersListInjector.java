/*
 * Sets the feature-flag store and the transactions controller on the transfers and uncategorised
 * list fragment from outside; each setter writes one field.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

import no.mivarex.minbank.common.epoxy.controller.SpendingTransactionsController;

import app.store.ItemStateStore;

public abstract class TransfersListInjector {

    /**
     * The store is assigned to the fragment's featureTogglingService field.
     */
    public static void injectFeatureFlags(SpendingTransfersAndUnCategorisedListFragment fragment,
                                          ItemStateStore featureFlags) {
        fragment.featureTogglingService = featureFlags;
    }

    public static void injectController(SpendingTransfersAndUnCategorisedListFragment fragment,
                                        SpendingTransactionsController controller) {
        fragment.spendingTransactionsController = controller;
    }
}
