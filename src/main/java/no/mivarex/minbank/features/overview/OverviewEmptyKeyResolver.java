package no.mivarex.minbank.features.overview;

import checks.ArgumentsLookup;

import factories.ArgumentsProvider;

public abstract class OverviewEmptyKeyResolver implements ArgumentsProvider {

    /**
     * Same value as OverviewEmptyKey.getKey, passed through ArgumentsLookup.checkNotNull.
     */
    public static String getResolvedKey() {
        return (String) ArgumentsLookup.checkNotNull(OverviewEmptyKey.getKey());
    }
}
