/*
 * Supplies one string key, read from the shared string table on each call.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

import strings.StringLookup;

public abstract class SpendingUncategorisedConstants {
    public static String getKey() {
        return StringLookup.get(840);
    }
}
