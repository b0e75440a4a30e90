/*
 * Assigns an invoice overview list controller to the e-invoice forward fragment's listController
 * field, with no null check on either argument.
 */
package app.invoice;

import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController;
import no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardFragment;

public abstract class EInvoiceForwardFragmentInjector {
    public static void injectController(EInvoiceForwardFragment instance, InvoiceOverviewListController controller) {
        instance.listController = controller;
    }
}
