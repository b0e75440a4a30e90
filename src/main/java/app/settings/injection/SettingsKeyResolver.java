/*
 * Dagger factory helper that returns the settings key and throws if the supplying method yields
 * null.
 */
package app.settings.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SettingsKeyResolver implements Factory {
    public static String resolveSettingsKey() {
        return Preconditions.checkNotNullFromProvides(SettingsKeys.getSettingsKey());
    }
}
