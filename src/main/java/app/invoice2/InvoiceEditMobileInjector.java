/*
 * Contract for a component that injects dependencies into a given
 * InvoiceEditMobileNumberDialogFragment instance.
 */
package app.invoice2;

import no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.InvoiceEditMobileNumberDialogFragment;

public interface InvoiceEditMobileInjector {

    public abstract void injectMobileDialog(InvoiceEditMobileNumberDialogFragment invoiceEditMobileNumberDialogFragment);
}
