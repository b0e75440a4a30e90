package no.mivarex.minbank.features.overview;

import checks.ArgumentsLookup;

import factories.ArgumentsProvider;

public abstract class OverviewFooterKeyResolver implements ArgumentsProvider {

    /**
     * Same value as OverviewFooterKey.getKey, passed through ArgumentsLookup.checkNotNull.
     */
    public static String getResolvedKey() {
        return (String) ArgumentsLookup.checkNotNull(OverviewFooterKey.getKey());
    }
}
