package app.settings.injection;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SettingsKeyResolver implements Factory {
    public static String resolveSettingsKey() {
        // The cast fails at runtime if Preconditions.checkNotNullFromProvides returns anything other than a String.
        return (String)Preconditions.checkNotNullFromProvides(SettingsKeys.getSettingsKey());
    }
}
