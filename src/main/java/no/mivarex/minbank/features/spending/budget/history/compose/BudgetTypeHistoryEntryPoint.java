/*
 * Injection hook that BudgetTypeHistoryFragmentBase calls on its component to fill the fragment.
 */
package no.mivarex.minbank.features.spending.budget.history.compose;

public interface BudgetTypeHistoryEntryPoint {
    void inject(BudgetTypeHistoryFragment fragment);

}
