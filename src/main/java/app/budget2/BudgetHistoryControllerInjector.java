/*
 * Assigns the given BudgetListController directly to the fragment's budgetListController field,
 * with no null check.
 */
package app.budget2;

import no.mivarex.minbank.features.spending.budget.BudgetListController;
import no.mivarex.minbank.features.spending.budget.history.BudgetHistoryFragment;

public abstract class BudgetHistoryControllerInjector {
    public static void setController(BudgetHistoryFragment budgetHistoryFragment, BudgetListController budgetListController) {
        budgetHistoryFragment.budgetListController = budgetListController;
    }
}
