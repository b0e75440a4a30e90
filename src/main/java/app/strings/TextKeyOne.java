/*
 * Returns one fixed entry of the shared StringLookup table as its key.
 */
package app.strings;

import strings.StringLookup;

public abstract class TextKeyOne {
    public static String getTextKey() {
        return StringLookup.get(638);
    }
}
