/*
 * Injection contract: an implementation fills in the dependencies of the given traffic-list
 * fragment.
 */
package einvoice;

import no.mivarex.minbank.features.payments.agreements.einvoice.issuer.EInvoiceIssuerTrafficListFragment;

public interface TrafficListFragmentInjector {
    void inject(EInvoiceIssuerTrafficListFragment fragment);
}
