package no.mivarex.minbank.features.tag;

import no.mivarex.minbank.common.epoxy.controller.TransactionListController;

public abstract class TagDetailsControllerInjector {

    /**
     * Assigns the controller straight into the fragment's field, which must stay package-visible.
     */
    public static void injectController(TagDetailsFragment fragment, TransactionListController controller) {

        fragment.transactionListController = controller;
    }
}
