/*
 * Returns one fixed entry of the shared StringLookup table as its key.
 */
package app.strings;

import strings.StringLookup;

public abstract class TextKeyThree {
    public static String getTextKey() {
        return StringLookup.get(494);
    }
}
