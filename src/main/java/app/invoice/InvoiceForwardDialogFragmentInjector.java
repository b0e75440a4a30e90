package app.invoice;

import no.mivarex.minbank.features.payments.agreements.einvoice.forward.InvoiceForwardDialogFragment;

/**
 * Declares the injection entry point that injectIfNeeded uses for InvoiceForwardDialogFragment.
 */
public interface InvoiceForwardDialogFragmentInjector {
    void inject(InvoiceForwardDialogFragment invoiceForwardDialogFragment);
}
