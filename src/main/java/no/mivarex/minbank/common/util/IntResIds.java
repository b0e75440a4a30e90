/*
 * Holds the int field code; the class is passed to StringLookup.fillFields when it first loads.
 */
package no.mivarex.minbank.common.util;

import strings.StringLookup;

public abstract class IntResIds {
    public static int code;

    static {
        StringLookup.fillFields(IntResIds.class, 317);
    }
}
