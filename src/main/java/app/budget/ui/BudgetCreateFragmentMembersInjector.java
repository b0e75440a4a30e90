/*
 * Declares the single method that fills a BudgetCreateFragment's injected members.
 */
package app.budget.ui;

import no.mivarex.minbank.features.spending.budget.create.BudgetCreateFragment;

public interface BudgetCreateFragmentMembersInjector {
    void inject(BudgetCreateFragment budgetCreateFragment);
}
