package no.mivarex.minbank.features.spending.budget.history.compose;

import lookup.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class BudgetHistoryStrings implements ArgumentsProvider {

    public static String provide() {
        // Throws ClassCastException if the stored value is not a String. A null value passes
        // through.
        return (String) ArgumentsLookup.get(BudgetHistoryKeys.getKey());
    }

}
