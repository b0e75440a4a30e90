/*
 * Member-injection helper that stores the given spending list controller in the detail fragment's
 * field. A later call replaces the earlier controller.
 */
package app.spending.detail;

import no.mivarex.minbank.common.epoxy.controller.SpendingListController;
import no.mivarex.minbank.features.spending.subcategories.SpendingMainCategoryDetailFragment;

public abstract class SpendingDetailInjections {
    public static void injectController(SpendingMainCategoryDetailFragment spendingMainCategoryDetailFragment, SpendingListController controller) {
        spendingMainCategoryDetailFragment.spendingListController = controller;
    }
}
