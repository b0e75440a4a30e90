/*
 * Static helper that sets the fragment's listController field to the given
 * InvoiceOverviewListController, for use by injection code.
 */
package app.invoice2;

import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController;
import no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.EInvoiceProfileInfoFragment;

public abstract class EInvoiceProfileInfoBinder {
    public static void injectController(EInvoiceProfileInfoFragment fragment, InvoiceOverviewListController controller) {
        fragment.listController = controller;
    }
}
