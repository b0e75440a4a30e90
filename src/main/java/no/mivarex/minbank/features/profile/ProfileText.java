package no.mivarex.minbank.features.profile;

import lookup.ArgumentsLookup;

import provider.ArgumentsProvider;

public abstract class ProfileText implements ArgumentsProvider {
    public static String getText() {
        // This is the key from ProfileConstants, checked by ArgumentsLookup and cast back to
        // String.
        return (String) ArgumentsLookup.checkNotNull(ProfileConstants.getKey());
    }
}
