/*
 * Stores the given InvoiceOverviewListController in the issuers fragment's listController field. A
 * null controller is stored as it is, and a null fragment throws on the field access.
 */
package app.invoice;

import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController;
import no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardIssuersFragment;

public abstract class EInvoiceForwardIssuersFragmentInjector {
    public static void injectController(EInvoiceForwardIssuersFragment instance, InvoiceOverviewListController controller) {
        instance.listController = controller;
    }
}
