/*
 * Static setter that puts a SpendingListController into a spending meta category detail fragment's
 * spendingListController field, overwriting any earlier controller.
 */
package app.spending3;

import no.mivarex.minbank.common.epoxy.controller.SpendingListController;
import no.mivarex.minbank.features.spending.maincategories.SpendingMetaCategoryDetailFragment;

/**
 * Assigns fields of a SpendingMetaCategoryDetailFragment.
 */
public abstract class SpendingDetailFields {

    public static void setController(SpendingMetaCategoryDetailFragment spendingMetaCategoryDetailFragment, SpendingListController item) {
        spendingMetaCategoryDetailFragment.spendingListController = item;
    }

}
