/*
 * Passes the phone tag through Dagger's null check, which throws on null, and returns it cast to
 * String.
 */
package no.mivarex.minbank.features.identity.verification;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class VerificationPhoneLabels implements Factory {
    public static String getPhoneLabel() {
        Object label;
        label = Preconditions.checkNotNullFromProvides(VerificationPhoneTags.getPhoneTag());
        return (String) label;
    }
}
