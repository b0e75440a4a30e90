package app.spending.detail;

import daggerfactory.ArgumentsProvider;

import daggerinternal.ArgumentsLookup;

public abstract class SpendingKeyLookup implements ArgumentsProvider {
    /**
     * checkNotNull guards against a null key before the String is returned.
     */
    public static String getSubcategoryLabel() {
        return (String) ArgumentsLookup.checkNotNull(SpendingKeys.getKey());
    }
}
