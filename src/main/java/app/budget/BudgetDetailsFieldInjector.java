/*
 * Static helpers that each assign one controller field of a BudgetDetailsFragment directly. Each
 * one overwrites any earlier value without a null check, and the target fields must be accessible
 * from this package.
 */
package app.budget;

import no.mivarex.minbank.common.epoxy.controller.SpendingTransactionsController;
import no.mivarex.minbank.features.spending.budget.BudgetListController;
import no.mivarex.minbank.features.spending.budget.details.BudgetDetailsFragment;

public abstract class BudgetDetailsFieldInjector {
    public static void injectBudgetListController(BudgetDetailsFragment target, BudgetListController budgetListController) {
        target.budgetListController = budgetListController;
    }

    public static void injectSpendingTransactionsController(BudgetDetailsFragment target, SpendingTransactionsController spendingTransactionsController) {
        target.spendingTransactionsController = spendingTransactionsController;
    }
}
