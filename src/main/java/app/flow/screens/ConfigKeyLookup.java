/*
 * Returns the StringLookup entry for key 8326, fetched again on every call.
 */
package app.flow.screens;

import strings.StringLookup;

public abstract class ConfigKeyLookup {
    public static String getConfigKey() {
        return StringLookup.get(8326);
    }
}
