/*
 * Returns the string StringLookup holds at a fixed index.
 */
package no.mivarex.minbank.features.blockwrongapp;

import strings.StringLookup;

public abstract class BlockWrongAppKeys {

    public static String getKey() {
        return (StringLookup.lookup(1708));
    }
}
