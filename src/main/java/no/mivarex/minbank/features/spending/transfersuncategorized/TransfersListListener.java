/*
 * Callback contract that is handed the transfers list fragment once it is ready.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

public interface TransfersListListener {
    void onTransfersListReady(SpendingTransfersAndUnCategorisedListFragment transfersListFragment);
}
