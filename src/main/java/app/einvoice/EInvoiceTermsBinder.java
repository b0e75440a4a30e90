/*
 * Static helper that injects a DetailsListController by assigning it directly to the
 * EInvoiceTermsFragment's detailsListController field.
 */
package app.einvoice;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.payments.agreements.einvoice.EInvoiceTermsFragment;

public abstract class EInvoiceTermsBinder {

    public static void injectListController(EInvoiceTermsFragment fragment, DetailsListController controller) {
        fragment.detailsListController = controller;
    }
}
