/*
 * Returns the tag string that StringLookup yields for a fixed index.
 */
package app.invoice2;

import strings.StringLookup;

public abstract class TagProvider {
    public static String tag() {
        return StringLookup.a(11200);
    }
}
