/*
 * Supplies a single label key string, read from the shared string lookup table.
 */
package einvoice;

import strings.StringLookup;

public abstract class LabelKeys {
    public static String getLabelKey() {
        return StringLookup.lookup(9756);
    }
}
