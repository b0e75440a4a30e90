package no.mivarex.minbank.features.openaccount;

import checks.ArgumentsLookup;

import factories.ArgumentsProvider;

public abstract class OpenAccountKeyResolver implements ArgumentsProvider {

    /**
     * Same value as OpenAccountKey.getKey, passed through ArgumentsLookup.checkNotNull.
     */
    public static String getResolvedKey() {
        return (String) ArgumentsLookup.checkNotNull(OpenAccountKey.getKey());
    }
}
