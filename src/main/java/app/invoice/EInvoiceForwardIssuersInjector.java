/*
 * Declares the injection method that fills an EInvoiceForwardIssuersFragment's fields from a
 * component.
 */
package app.invoice;

import no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardIssuersFragment;

public interface EInvoiceForwardIssuersInjector {
    void inject(EInvoiceForwardIssuersFragment eInvoiceForwardIssuersFragment);
}
