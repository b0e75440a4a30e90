/*
 * Passes the email tag through Dagger's null check, which throws on null, and returns it cast to
 * String.
 */
package no.mivarex.minbank.features.identity.verification;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class VerificationEmailLabels implements Factory {
    public static String getEmailLabel() {
        Object label;
        label = Preconditions.checkNotNullFromProvides(VerificationEmailTags.getEmailTag());
        return (String) label;
    }
}
