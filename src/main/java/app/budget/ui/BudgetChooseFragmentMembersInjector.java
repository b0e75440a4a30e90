/*
 * Declares the single method that fills the injected members of a BudgetChooseBottomSheetFragment.
 */
package app.budget.ui;

import no.mivarex.minbank.features.spending.budget.create.BudgetChooseBottomSheetFragment;

public interface BudgetChooseFragmentMembersInjector {
    void inject(BudgetChooseBottomSheetFragment budgetChooseBottomSheetFragment);
}
