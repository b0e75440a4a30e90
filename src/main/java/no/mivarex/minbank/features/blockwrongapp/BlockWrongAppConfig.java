package no.mivarex.minbank.features.blockwrongapp;

import lookup.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class BlockWrongAppConfig implements ArgumentsProvider {

    public static String getValue() {
        // The cast throws if the stored value is not a String.
        return (String) ArgumentsLookup.get(BlockWrongAppKeys.getKey());
    }
}
