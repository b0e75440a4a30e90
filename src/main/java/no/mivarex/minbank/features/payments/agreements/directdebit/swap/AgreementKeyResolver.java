package no.mivarex.minbank.features.payments.agreements.directdebit.swap;

import providers.ArgumentsProvider;

import arguments.ArgumentsLookup;

public abstract class AgreementKeyResolver implements ArgumentsProvider {
    public static String resolveKey() {
        // Unchecked cast that throws if the stored value is not a String; a null result passes
        // through unchanged.
        return (String) ArgumentsLookup.lookup(AgreementKeys.key());
    }
}
