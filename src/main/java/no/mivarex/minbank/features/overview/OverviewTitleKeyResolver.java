package no.mivarex.minbank.features.overview;

import checks.ArgumentsLookup;

import factories.ArgumentsProvider;

public abstract class OverviewTitleKeyResolver implements ArgumentsProvider {

    /**
     * Same value as OverviewTitleKey.getKey, passed through ArgumentsLookup.checkNotNull.
     */
    public static String getResolvedKey() {
        return (String) ArgumentsLookup.checkNotNull(OverviewTitleKey.getKey());
    }
}
