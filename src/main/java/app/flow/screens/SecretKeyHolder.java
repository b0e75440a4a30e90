package app.flow.screens;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * The accessor below passes the ConfigKeyLookup value through d_2.d.
 */
public abstract class SecretKeyHolder implements Factory {
    public static String getSecretKey() {
        // The cast throws ClassCastException if d_2.d returns anything but a String; a null result
        // passes the cast.
        return Preconditions.checkNotNullFromProvides(ConfigKeyLookup.getConfigKey());
    }
}
