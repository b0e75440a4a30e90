package app.budget.ui;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class BudgetCreateValues implements ArgumentsProvider {
    /**
     * Throws ClassCastException if the stored argument is not a String. Null passes through.
     */
    public static String getValue() {
        return (String) ArgumentsLookup.get(BudgetCreateKeys.getKey());
    }
}
