/*
 * Supplies this feature's key string, read from StringLookup at a fixed index.
 */
package app.cards;

import strings.StringLookup;

public abstract class CardDetailsKeys {
    public static String key() {
        return StringLookup.get(3871);
    }
}
