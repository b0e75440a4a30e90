/*
 * Supplies the leftover tag string, read from StringLookup by its numeric key.
 */
package no.mivarex.minbank.features.leftover;

import strings.StringLookup;

public abstract class LeftOverTag {
    public static String getTag() {
        return StringLookup.get(5774);
    }
}
