/*
 * Returns a fixed string fetched from StringLookup by a constant key.
 */
package no.mivarex.minbank.features.identity.verification;

import strings.StringLookup;

public abstract class VerificationEmailTags {
    public static String getEmailTag() {
        return StringLookup.get(4694);
    }
}
