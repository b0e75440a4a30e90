package no.mivarex.minbank.features.environmentswitcher.view;

import ymdzg.ah_2;

public abstract class EnvironmentSwitcherKeys {
    /**
     * Returns the string at a fixed index, and settingValue uses it as its lookup key.
     */
    public static String lookupKey() {
        return ah_2.a(5534);
    }
}
