/*
 * Returns a fixed string that StringLookup resolves from a constant index.
 */
package no.mivarex.minbank.features.payments.paytodetails;

import strings.StringLookup;

public abstract class PayToDetailsKey {
    public static String key() {
        return StringLookup.lookup(8684);
    }
}
