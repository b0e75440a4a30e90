package no.mivarex.minbank.features.identity.verification;

import arguments.ArgumentsLookup;
import provider.ArgumentsProvider;

public abstract class VerificationPhoneLabels implements ArgumentsProvider {
    public static String getPhoneLabel() {
        Object label;
        label = ArgumentsLookup.lookup(VerificationPhoneTags.getPhoneTag());
        // Throws ClassCastException if the stored value is not a String; null passes through.
        return (String) label;
    }
}
