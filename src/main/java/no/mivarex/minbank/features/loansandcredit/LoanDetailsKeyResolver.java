package no.mivarex.minbank.features.loansandcredit;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class LoanDetailsKeyResolver implements ArgumentsProvider {
    public static String resolveKey() {
        // A resolved value that is not a String throws ClassCastException here.
        return (String) ArgumentsLookup.resolve(no.mivarex.minbank.features.loansandcredit.LoanDetailsStringKeys.getKey());
    }
}
