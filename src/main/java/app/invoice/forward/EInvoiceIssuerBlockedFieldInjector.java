/*
 * Static helper that writes the given controller into the fragment's controller field; there is no
 * null check, so a null controller is stored as null.
 */
package app.invoice.forward;

import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController;
import no.mivarex.minbank.features.payments.agreements.einvoice.blocked.EInvoiceIssuerBlockedListFragment;

public abstract class EInvoiceIssuerBlockedFieldInjector {
    public static void injectController(EInvoiceIssuerBlockedListFragment eInvoiceIssuerBlockedListFragment, InvoiceOverviewListController invoiceOverviewListController) {
        eInvoiceIssuerBlockedListFragment.controller = invoiceOverviewListController;
    }
}
