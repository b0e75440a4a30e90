/*
 * Returns a key string fetched from the shared string table by a fixed index.
 */
package no.mivarex.minbank.features.recipients.internationalindependentflow;

import strings.StringLookup;

public abstract class IndependentInternationalRecipientConstants {
    public static String getKey() {
        return StringLookup.get(5124);
    }
}
