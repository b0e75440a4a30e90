/*
 * These static helpers write dependencies straight into a ReceiptImageViewFragment's fields. The
 * method names do not match the fields they set.
 */
package app.receipt;

import app.store.ItemStateStore;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.transactiondetails.receipt.ReceiptImageViewFragment;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ReceiptImageViewBinder {
    public static void setDetailsController(ReceiptImageViewFragment fragment,
                                            DetailsListController detailsListController) {
        fragment.detailsListController = detailsListController;
    }

    /**
     * This stores the given dispatcher in the fragment's dispatcherIo field.
     */
    public static void setTransactionState(ReceiptImageViewFragment fragment, CoroutineDispatcher transactionState) {
        fragment.dispatcherIo = transactionState;
    }

    /**
     * This stores the ItemStateStore in the fragment's featureTogglingService field.
     */
    public static void setPresenter(ReceiptImageViewFragment fragment, ItemStateStore presenter) {
        fragment.featureTogglingService = presenter;
    }
}
