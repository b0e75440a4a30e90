/*
 * Returns a fixed string fetched by index from the shared StringLookup table.
 */
package app.budget;

import strings.StringLookup;

public abstract class StringKeys {

    public static String getKey() {
        return StringLookup.get(11181);
    }
}
