/*
 * Static member-injection helpers that write a fragment's dependencies straight into its fields:
 * the ItemStateStore into featureTogglingService and the list controller into listController.
 */
package app.einvoice;

import app.store.ItemStateStore;

import no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController;
import no.mivarex.minbank.features.payments.agreements.einvoice.EInvoiceOverviewFragment;

public abstract class EInvoiceOverviewBinder {

    public static void injectDependency(EInvoiceOverviewFragment fragment, ItemStateStore store) {
        fragment.featureTogglingService = store;
    }

    public static void injectListController(EInvoiceOverviewFragment fragment, InvoiceOverviewListController controller) {
        fragment.listController = controller;
    }
}
