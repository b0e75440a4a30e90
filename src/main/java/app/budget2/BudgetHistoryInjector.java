/*
 * Declares the single operation that injects dependencies into a BudgetHistoryFragment.
 */
package app.budget2;

import no.mivarex.minbank.features.spending.budget.history.BudgetHistoryFragment;

public interface BudgetHistoryInjector {
    void injectInto(BudgetHistoryFragment budgetHistoryFragment);
}
