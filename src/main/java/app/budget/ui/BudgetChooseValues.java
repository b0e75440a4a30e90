/*
 * Supplies the BudgetChooseKeys key as a Dagger-provided value, failing through
 * checkNotNullFromProvides if it is null.
 */
package app.budget.ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class BudgetChooseValues implements Factory {
    public static String getValue() {
        return Preconditions.checkNotNullFromProvides(BudgetChooseKeys.getKey());
    }
}
