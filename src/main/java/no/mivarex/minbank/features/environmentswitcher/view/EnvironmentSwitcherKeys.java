/*
 * Returns the string StringLookup.a gives for 5534, which EnvironmentSwitcherSettings uses.
 */
package no.mivarex.minbank.features.environmentswitcher.view;

import strings.StringLookup;

public abstract class EnvironmentSwitcherKeys {
    public static String lookupKey() {
        return StringLookup.a(5534);
    }
}
