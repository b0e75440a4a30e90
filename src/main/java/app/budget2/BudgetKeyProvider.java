/*
 * Dagger factory helper that returns the key from BudgetKeys and throws NullPointerException if
 * that key is null.
 */
package app.budget2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class BudgetKeyProvider implements Factory {
    public static String getValue() {
        return Preconditions.checkNotNullFromProvides(BudgetKeys.getKey());
    }
}
