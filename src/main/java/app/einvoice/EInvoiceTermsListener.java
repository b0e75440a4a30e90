/*
 * Declares one callback that hands an EInvoiceTermsFragment to its implementer.
 */
package app.einvoice;

import no.mivarex.minbank.features.payments.agreements.einvoice.EInvoiceTermsFragment;

public interface EInvoiceTermsListener {
    void onTermsReady(EInvoiceTermsFragment fragment);
}
