/*
 * Contract for a component that injects dependencies into a given InvoiceEditEmailDialogFragment.
 */
package app.invoice2;

import no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.InvoiceEditEmailDialogFragment;

public interface InvoiceEditEmailInjector {

    public abstract void injectEmailDialog(InvoiceEditEmailDialogFragment invoiceEditEmailDialogFragment);
}
