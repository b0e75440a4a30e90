package app.spending.filter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SpendingAccountsTextProvider implements Factory {
    /**
     * The cast assumes Preconditions.checkNotNullFromProvides returns a String here; anything else throws ClassCastException.
     */
    public static String getDisplayText() {
        return Preconditions.checkNotNullFromProvides(SpendingAccountsLabels.getLabel());
    }
}
