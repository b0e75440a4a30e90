/*
 * Injects dependencies into a BudgetOverviewFragment; the base fragment casts its component to
 * this.
 */
package no.mivarex.minbank.features.spending.budget.compose;

public interface BudgetOverviewInjector {
    void injectFragment(BudgetOverviewFragment fragment);
}
