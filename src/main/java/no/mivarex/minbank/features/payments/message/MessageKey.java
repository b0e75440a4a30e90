/*
 * Returns one fixed string, read from StringLookup by a constant index.
 */
package no.mivarex.minbank.features.payments.message;

import strings.StringLookup;

public abstract class MessageKey {
    public static String key() {
        return StringLookup.lookup(9996);
    }
}
