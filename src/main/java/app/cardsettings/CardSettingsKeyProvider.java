/*
 * Returns a fixed key string from StringLookup, performing the lookup again on each call.
 */
package app.cardsettings;

import strings.StringLookup;

public abstract class CardSettingsKeyProvider {

    public static String getKey() {

        return StringLookup.get(6386);
    }
}
