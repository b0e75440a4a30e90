/*
 * Sets the budgetListController field of a BudgetChooseBottomSheetFragment to the given
 * controller, as a static member-injection helper.
 */
package app.budget.ui;

import no.mivarex.minbank.features.spending.budget.BudgetListController;
import no.mivarex.minbank.features.spending.budget.create.BudgetChooseBottomSheetFragment;

public abstract class BudgetChooseFragmentInjector {
    public static void injectController(BudgetChooseBottomSheetFragment instance, BudgetListController value) {
        instance.budgetListController = value;
    }
}
