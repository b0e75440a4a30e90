package no.mivarex.minbank.features.spending.spendingoverview;

import lookups.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class SpendingOverviewValueProvider implements ArgumentsProvider {

    public static String provideValue() {
        // The cast throws ClassCastException if the stored value is not a String.
        return (String) ArgumentsLookup.require(SpendingOverviewConstants.value());
    }

}
