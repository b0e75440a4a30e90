/*
 * Declares how a ReceiptUploadFragment receives its dependencies.
 */
package app.receipt;

import no.mivarex.minbank.features.transactiondetails.receipt.ReceiptUploadFragment;

public interface ReceiptUploadInjector {
    void inject(ReceiptUploadFragment fragment);
}
