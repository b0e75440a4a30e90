package app.budget2;

import preconditions.ArgumentsLookup;

import factories.ArgumentsProvider;

public abstract class BudgetKeyProvider implements ArgumentsProvider {
    /**
     * Same key as BudgetKeys.getKey, passed through ArgumentsLookup.checkNotNull before returning.
     */
    public static String getValue() {
        return (String) ArgumentsLookup.checkNotNull(BudgetKeys.getKey());
    }
}
