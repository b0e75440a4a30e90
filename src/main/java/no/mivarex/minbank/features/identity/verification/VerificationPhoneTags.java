/*
 * Returns a fixed string fetched from StringLookup by a constant key.
 */
package no.mivarex.minbank.features.identity.verification;

import strings.StringLookup;

public abstract class VerificationPhoneTags {
    public static String getPhoneTag() {
        return StringLookup.get(4676);
    }
}
