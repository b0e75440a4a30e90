package no.mivarex.minbank.features.leftover;

import fe.ArgumentsProvider;

import ae.ArgumentsLookup;

public abstract class LeftOverRoute implements ArgumentsProvider {
    /**
     * The route is the fragment tag, checked to be non-null.
     */
    public static String getRoute() {
        return (String) ArgumentsLookup.checkNotNull(LeftOverTag.getTag());
    }
}
