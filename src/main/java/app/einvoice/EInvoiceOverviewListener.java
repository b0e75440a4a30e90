/*
 * Declares one callback that hands an EInvoiceOverviewFragment to its implementer.
 */
package app.einvoice;

import no.mivarex.minbank.features.payments.agreements.einvoice.EInvoiceOverviewFragment;

public interface EInvoiceOverviewListener {
    void onOverviewReady(EInvoiceOverviewFragment fragment);
}
