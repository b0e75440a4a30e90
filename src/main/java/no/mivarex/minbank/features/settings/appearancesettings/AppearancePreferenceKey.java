/*
 * Returns the appearance preference key, looked up through StringLookup on each call.
 */
package no.mivarex.minbank.features.settings.appearancesettings;

import strings.StringLookup;

public abstract class AppearancePreferenceKey {
    public static String getKey() {
        return StringLookup.get(9962);
    }
}
