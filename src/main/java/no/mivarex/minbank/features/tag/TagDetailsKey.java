/*
 * Returns the string at a fixed index of the string lookup table.
 */
package no.mivarex.minbank.features.tag;

import strings.StringLookup;

public abstract class TagDetailsKey {

    public static String getKey() {

        return StringLookup.lookup(2752);
    }
}
