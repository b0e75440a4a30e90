/*
 * Returns a label key that StringLookup fetches by a fixed index.
 */
package no.mivarex.minbank.debugger.fragments;

import strings.StringLookup;

public abstract class DebugLabelKeysOne {
    public static String getLabelKey() {
        return StringLookup.lookup(13302);
    }
}
