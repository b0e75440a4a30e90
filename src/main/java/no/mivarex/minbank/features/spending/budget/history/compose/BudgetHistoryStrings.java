/*
 * Exposes the BudgetHistoryKeys string as a provided value and throws instead of returning null.
 */
package no.mivarex.minbank.features.spending.budget.history.compose;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class BudgetHistoryStrings implements Factory {

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(BudgetHistoryKeys.getKey());
    }

}
