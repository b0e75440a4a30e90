/*
 * Returns a fixed key string fetched from the shared string table.
 */
package app.spending.detail;

import strings.StringLookup;

public abstract class SpendingKeys {
    public static String getKey() {
        return StringLookup.a(6095);
    }
}
