/*
 * Supplies the link key string from the shared string lookup.
 */
package linkitems;

import strings.StringLookup;

public abstract class LinkKeys {
    public static String getLinkKey() {
        return StringLookup.lookup(9004);
    }
}
