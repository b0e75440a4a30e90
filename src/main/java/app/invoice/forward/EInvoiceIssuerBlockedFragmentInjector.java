/*
 * Single-method interface through which a generated component supplies dependencies to an
 * EInvoiceIssuerBlockedListFragment.
 */
package app.invoice.forward;

import no.mivarex.minbank.features.payments.agreements.einvoice.blocked.EInvoiceIssuerBlockedListFragment;

public interface EInvoiceIssuerBlockedFragmentInjector {
    void injectFragment(EInvoiceIssuerBlockedListFragment eInvoiceIssuerBlockedListFragment);
}
