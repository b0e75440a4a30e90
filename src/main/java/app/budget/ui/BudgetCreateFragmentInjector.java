/*
 * Sets the budgetListController field of a BudgetCreateFragment to the given controller, as a
 * static member-injection helper.
 */
package app.budget.ui;

import no.mivarex.minbank.features.spending.budget.BudgetListController;
import no.mivarex.minbank.features.spending.budget.create.BudgetCreateFragment;

public abstract class BudgetCreateFragmentInjector {
    public static void injectController(BudgetCreateFragment instance, BudgetListController value) {
        instance.budgetListController = value;
    }
}
