package no.mivarex.minbank.features.environmentswitcher.view;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class EnvironmentSwitcherSettings implements Factory {
    /**
     * Whatever Preconditions.checkNotNullFromProvides returns for this key must be a String or null, or the cast throws
     * ClassCastException.
     */
    public static String settingValue() {
        return Preconditions.checkNotNullFromProvides(EnvironmentSwitcherKeys.lookupKey());
    }
}
