package app.settings.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SettingsKeyResolver implements Factory {
    public static String resolveSettingsKey() {
        // The cast fails at runtime if d_2.d returns anything other than a String.
        return Preconditions.checkNotNullFromProvides(SettingsKeys.getSettingsKey());
    }
}
