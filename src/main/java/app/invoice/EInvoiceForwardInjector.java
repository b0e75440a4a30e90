/*
 * Declares the single method a component implements to inject an EInvoiceForwardFragment.
 */
package app.invoice;

import no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardFragment;

public interface EInvoiceForwardInjector {
    void inject(EInvoiceForwardFragment eInvoiceForwardFragment);
}
