package no.mivarex.minbank.features.spending.transfersuncategorized;

import lookups.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class SpendingUncategorisedKeys implements ArgumentsProvider {
    public static String getResolvedKey() {
        // Cast to String; a non-String value here throws ClassCastException.
        return (String) ArgumentsLookup.require(SpendingUncategorisedConstants.getKey());
    }
}
