package app.subscription3;

import provider.ArgumentsProvider;

import lookup.ArgumentsLookup;

public abstract class SubscriptionText implements ArgumentsProvider {

    /**
     * Runs the looked-up label through ArgumentsLookup.check and casts the result back to String.
     */
    public static String label() {
        return (String) ArgumentsLookup.check(SubscriptionStrings.label());
    }

}
