package app.budget.ui;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class BudgetChooseValues implements ArgumentsProvider {
    public static String getValue() {
        // Throws ClassCastException if the stored argument is not a String. Null passes through.
        return (String) ArgumentsLookup.get(BudgetChooseKeys.getKey());
    }
}
