/*
 * Supplies the BudgetCreateKeys key as a Dagger-provided value, failing through
 * checkNotNullFromProvides if it is null.
 */
package app.budget.ui;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class BudgetCreateValues implements Factory {
    public static String getValue() {
        return Preconditions.checkNotNullFromProvides(BudgetCreateKeys.getKey());
    }
}
