/*
 * Provides the spending key string; Dagger's provides check throws if it is null.
 */
package app.spending.detail;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class SpendingKeyLookup implements Factory {
    public static String getSubcategoryLabel() {
        return Preconditions.checkNotNullFromProvides(SpendingKeys.getKey());
    }
}
