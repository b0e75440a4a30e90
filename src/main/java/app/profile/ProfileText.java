package app.profile;

import provider.ArgumentsProvider;

import lookup.ArgumentsLookup;

public abstract class ProfileText implements ArgumentsProvider {

    /**
     * Runs the looked-up label through ArgumentsLookup.check and casts the result back to String.
     */
    public static String label() {
        return (String) ArgumentsLookup.check(ProfileStrings.label());
    }
}
