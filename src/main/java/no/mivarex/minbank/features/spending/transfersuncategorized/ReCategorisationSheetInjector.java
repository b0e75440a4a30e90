/*
 * Sets the spending list controller field on a recategorisation bottom sheet fragment, so the
 * fragment gets its controller from outside instead of creating one.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

import no.mivarex.minbank.common.epoxy.controller.SpendingListController;

public abstract class ReCategorisationSheetInjector {

    public static void injectController(SpendingReCategorisationBottomSheetFragment fragment, SpendingListController controller) {
        fragment.listController = controller;
    }
}
