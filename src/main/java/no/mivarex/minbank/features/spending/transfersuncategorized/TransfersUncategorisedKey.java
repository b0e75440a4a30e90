/*
 * Returns the string at a fixed index of the shared string lookup table.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

import strings.StringLookup;

public abstract class TransfersUncategorisedKey {

    public static String getKey() {
        return StringLookup.lookup(363);
    }
}
