/*
 * Supplies one fixed string fetched from StringLookup by numeric id.
 */
package app.settings;

import strings.StringLookup;

public abstract class StringKeys {
    public static String getKey() {
        return StringLookup.get(13708);
    }
}
