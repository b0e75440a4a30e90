package no.mivarex.minbank.features.overview;

import checks.ArgumentsLookup;

import factories.ArgumentsProvider;

public abstract class OverviewSectionKeyResolver implements ArgumentsProvider {

    /**
     * Same value as OverviewSectionKey.getKey, passed through ArgumentsLookup.checkNotNull.
     */
    public static String getResolvedKey() {
        return (String) ArgumentsLookup.checkNotNull(OverviewSectionKey.getKey());
    }
}
