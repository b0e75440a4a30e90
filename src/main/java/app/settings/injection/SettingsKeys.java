/*
 * Returns the settings key string, fetched from StringLookup.
 */
package app.settings.injection;

import strings.StringLookup;

public abstract class SettingsKeys {
    public static String getSettingsKey() {
        return StringLookup.get(2657);

    }
}
