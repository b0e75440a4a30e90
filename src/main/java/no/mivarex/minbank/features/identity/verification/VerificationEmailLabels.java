package no.mivarex.minbank.features.identity.verification;

import arguments.ArgumentsLookup;
import provider.ArgumentsProvider;

public abstract class VerificationEmailLabels implements ArgumentsProvider {
    public static String getEmailLabel() {
        Object label;
        label = ArgumentsLookup.lookup(VerificationEmailTags.getEmailTag());
        // Throws ClassCastException if the stored value is not a String; null passes through.
        return (String) label;
    }
}
