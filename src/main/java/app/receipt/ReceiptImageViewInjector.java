/*
 * Declares how a ReceiptImageViewFragment receives its dependencies.
 */
package app.receipt;

import no.mivarex.minbank.features.transactiondetails.receipt.ReceiptImageViewFragment;

public interface ReceiptImageViewInjector {
    void inject(ReceiptImageViewFragment fragment);
}
