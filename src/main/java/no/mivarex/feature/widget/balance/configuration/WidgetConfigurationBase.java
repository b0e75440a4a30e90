/*
 * Dagger factory base whose getStoredValue returns the preference key, failing if it is null.
 */
package no.mivarex.feature.widget.balance.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WidgetConfigurationBase implements Factory {

    public static String getStoredValue() {
        return Preconditions.checkNotNullFromProvides(ConfigurationKeys.getPreferenceKey());
    }
}
