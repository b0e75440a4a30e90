/*
 * Exposes one preference key string, obtained from StringLookup on each call.
 */
package no.mivarex.feature.widget.balance.configuration;

import strings.StringLookup;

public abstract class ConfigurationKeys {

    public static String getPreferenceKey() {
        return StringLookup.get(6643);
    }

}
