/*
 * Supplies a fixed key string that StringLookup returns for an id.
 */
package no.mivarex.minbank.features.openaccount;

import strings.StringLookup;

public abstract class OpenAccountKey {

    public static String getKey() {
        return StringLookup.get(11357);
    }
}
