/*
 * Contract for a component that injects dependencies into a given EInvoiceProfileInfoFragment.
 */
package app.invoice2;

import no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.EInvoiceProfileInfoFragment;

public interface EInvoiceProfileInfoInjector {

    public abstract void injectProfileInfoFragment(EInvoiceProfileInfoFragment invoiceProfileInfoFragment);
}
