/*
 * Contract with one method that takes the BudgetDetailsFragment instance to inject into.
 */
package app.budget;

import no.mivarex.minbank.features.spending.budget.details.BudgetDetailsFragment;

public interface BudgetDetailsInjector {
    void inject(BudgetDetailsFragment target);
}
