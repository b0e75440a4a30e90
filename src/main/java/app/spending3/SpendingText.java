package app.spending3;

import provider.ArgumentsProvider;

import lookup.ArgumentsLookup;

public abstract class SpendingText implements ArgumentsProvider {

    /**
     * Runs the looked-up label through ArgumentsLookup.check and casts the result back to String.
     */
    public static String label() {
        return (String) ArgumentsLookup.check(SpendingStrings.label());
    }
}
