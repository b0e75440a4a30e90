package no.mivarex.minbank.features.overview;

import checks.ArgumentsLookup;

import factories.ArgumentsProvider;

public abstract class OverviewBannerKeyResolver implements ArgumentsProvider {

    /**
     * Same value as OverviewBannerKey.getKey, passed through ArgumentsLookup.checkNotNull.
     */
    public static String getResolvedKey() {
        return (String) ArgumentsLookup.checkNotNull(OverviewBannerKey.getKey());
    }
}
