package app.flow.screens;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * The accessor below passes the ConfigKeyLookup value through Preconditions.checkNotNullFromProvides.
 */
public abstract class SecretKeyHolder implements Factory {
    public static String getSecretKey() {
        // The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns anything but a String; a null result
        // passes the cast.
        return Preconditions.checkNotNullFromProvides(ConfigKeyLookup.getConfigKey());
    }
}
